/*
 * Downloads labels with their moments and merges them into local storage, reusing stored labels by
 * name and stored moments by uuid. doWork runs synchronously and blocks on the HTTP call. An
 * IOException from execute propagates through the @Throws declaration. For each web label, every
 * moment is resolved, saved if new, and added to the label, and then the label itself is saved. A
 * non-2xx response or a nonzero result code changes nothing, and the worker still returns success.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.LabelApi
import com.briverex.ticker.api.result.WebLabel
import com.briverex.ticker.bean.Label
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.BaseWorker
import okhttp3.Request
import java.io.IOException

class DownloadLabelWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    @Throws(IOException::class)
    override fun doWork(): Result {
        val request: Request = Request.Builder().url(LabelApi.URL).get().build()
        val response = Api.okHttpClient.newCall(request).execute()
        // A failed HTTP response is closed without reading its body; the success path reads the
        // body via string() instead.
        if (response.isSuccessful) {
            val json = response.body?.string()
            val result =
                Api.parseResult(json, WebLabel::class.java)
            if (result.code == 0) {
                val webLabels = result.getData()
                LogUtils.i("同步" + webLabels.size + "个标签")
                webLabels.map {
                    // The comparison with false means only an explicit false creates a new Label.
                    // Any other result takes the lookup branch, whose !! throws if no label is
                    // found.
                    val label = if (LabelRepository.existsLabelWithName(it.name) == false) {
                        Label().apply { name = it.name }
                    } else {
                        LabelRepository.findLabelByName(it.name)!!
                    }
                    // Inside run, this is the converted moment and it is still the web moment, so
                    // the uuid checks use the downloaded value.
                    it.moments.map {
                        // Reuse the stored moment if one with this uuid already exists
                        val moment = it.toMoment().run {
                            if (MomentRepository.existsUuid(it.uuid) == false) {
                                MomentRepository.save(this)
                                this
                            } else MomentRepository.findByUuid(it.uuid)!!
                        }

                        // Stored moments are added again on each sync, so duplicate handling
                        // depends on what kind of collection label.moments is.
                        label.moments.add(moment)
                    }
                    LogUtils.i("同步标签:" + label.name + ",有" + it.moments.size + "个计时")
                    // The label is saved only after all of its moments are resolved, so new
                    // moments are already persisted when the label references them.
                    LabelRepository.saveLabel(label)
                }
            } else {
                LogUtils.e(json)
            }
        } else {
            response.close()
        }
        return Result.success()
    }
}
