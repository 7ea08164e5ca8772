/*
 * Downloads alert records from the server and schedules a local alert for each one whose moment
 * exists here and has no stored alert yet. The work runs in one coroutine launched inside
 * coroutineScope. doWork joins that coroutine before returning, so Result.success() follows the
 * whole download and scheduling pass. A response with a nonzero code schedules nothing and is only
 * logged.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.MomentAlertApi
import com.briverex.ticker.api.result.WebMomentAlert
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.AlertRepository
import com.briverex.ticker.repository.MomentRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request

class DownloadAlertWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return coroutineScope {
            // The request is launched as a child job and joined at once, so its exceptions surface
            // through coroutineScope rather than being lost.
            launch {
                val request: Request =
                    Request.Builder().url(MomentAlertApi.URL_ALERT).get().build()
                Api.okHttpClient.newCall(request).execute().body?.string().also { json ->
                    val result = Api.parseResult(json, WebMomentAlert::class.java)
                    // Only code 0 is treated as a usable payload; any other value skips every
                    // alert.
                    if (result.code == 0) {
                        val alerts = result.getData()
                        LogUtils.d("同步" + alerts.size + "个提醒")
                        alerts.forEach {
                            val moment = MomentRepository.findByUuid(it.momentUuid)
                            // The existing-alert lookup is keyed by the moment's uuid, the same
                            // value used for the moment lookup, so at most one synced alert is
                            // created per moment.
                            val alert = AlertRepository.findByUuid(it.momentUuid)
                            // Only create alerts for known moments that have none yet
                            if (alert == null && moment != null) {
                                val model = Alert()
                                model.moment.target = moment
                                model.duration = it.duration
                                model.content = it.content

                                // The new Alert is handed straight to AlertScheduler; no separate
                                // save call is made here.
                                AlertScheduler.schedule(model)
                            }
                        }

                    } else {
                        LogUtils.e(json)
                    }
                }
            }.join()
            // Success is reported for both code branches.
            Result.success()
        }
    }
}
