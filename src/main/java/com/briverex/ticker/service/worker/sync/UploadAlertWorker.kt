/*
 * Collects each scheduled alert, pairs it with its moment through the alert's target id, and sends
 * the whole list in a single alert-update request. It logs the raw response body. The HTTP call
 * runs synchronously inside a launched child coroutine, and doWork joins that coroutine before
 * returning success.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.MomentAlertApi
import com.briverex.ticker.api.result.WebMomentAlert
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.MomentRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class UploadAlertWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        launch {
            val alerts = ArrayList<WebMomentAlert>()
            AlertScheduler.findAll().forEach { alert ->
                val moment = MomentRepository.findById(alert.moment.targetId)
                // A null moment means the target id matched nothing, so that alert is left out,
                // and only the moment's uuid, not its local id, is sent.
                if (moment != null) {
                    val webAlert = WebMomentAlert()
                    webAlert.content = alert.content
                    webAlert.duration = alert.duration
                    webAlert.momentUuid = moment.uuid
                    alerts.add(webAlert)
                }
            }
            val request = MomentAlertApi.getInstance().updateAlerts(alerts)
            val response = Api.okHttpClient.newCall(request).execute()
            val body = response.body?.string()
            LogUtils.d(body)
        }.join()
        Result.success()
    }
}
