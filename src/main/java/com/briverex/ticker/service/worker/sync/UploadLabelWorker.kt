/*
 * Turns each stored label into a WebLabel, with its moments converted by toWebMoment, and sends
 * the whole list in one update request on the shared OkHttp client, then logs the response body.
 * doWork joins the child coroutine that does this, so Result.success comes back only after the
 * call has finished.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.LabelApi
import com.briverex.ticker.api.result.WebLabel
import com.briverex.ticker.repository.LabelRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Sends every local label with its moments, the counterpart of [DownloadLabelWorker].
 */
class UploadLabelWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        launch {
            val labels = LabelRepository.getAllLabels().map { label ->
                WebLabel().apply {
                    name = label.name
                    moments = label.moments.map { it.toWebMoment() }
                }
            }
            val request = LabelApi.getUpdateLabelsRequest(labels)
            // execute blocks this coroutine's thread until the server answers or the call fails.
            val response = Api.okHttpClient.newCall(request).execute()
            LogUtils.d(response.body?.string())
        }.join()
        Result.success()
    }
}
