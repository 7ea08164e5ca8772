/*
 * Background worker that, while an account is logged in, uploads the time spans
 * TimeSpanRepository.findBySync returns and saves each uploaded one as synced after an OK
 * response. The upload runs in a child coroutine that doWork joins, so the work ends only once the
 * request and its callbacks finish.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadTimeSpanWorker(val context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params), KoinComponent {

  private val timeSpanApi by inject<TimeSpanApi>()

  override suspend fun doWork(): Result = coroutineScope {
    val isEnabled = AccountServiceHolder.isLoggedIn
    if (!isEnabled) {
      return@coroutineScope Result.success()
    }

    val job = launch {
      val timeSpanList = TimeSpanRepository.findBySync()
      LogUtils.i("Upload TimeSpan:${timeSpanList.size}")
      val uploads = timeSpanList.map {
        it to it.toWebTimeSpan()
      }.filter {
        // Spans without a momentUuid are left out, so they are neither sent nor marked synced.
        !it.second.momentUuid.isNullOrEmpty()
      }
      val uploadList = uploads.map { it.second }
      networkRequest({ timeSpanApi.upload(uploadList) }, {
        if (it.isOK()) {
          // Pairing each span with its converted form lets the original entities be updated and
          // saved here.
          uploads.forEach { (span, _) ->
            span.sync = true
            TimeSpanRepository.save(span)
          }
        }
      }, {
        LogUtils.i(it.message)
      })
    }

    job.join()

    // Success is returned even after a failed request, whose error is only logged.
    Result.success()
  }
}
