/*
 * Uploads locally stored moments that are flagged as needing an update, and only while an account
 * is logged in. It reads the flagged moments from MomentRepository, converts them to WebMoment and
 * passes them to MomentApi, then blocks until one of the callbacks counts down the latch. On
 * success each sent moment's flag is cleared. A permission-denied failure calls assignUuid on the
 * matching local moments before the job reports failure.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import android.widget.Toast
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.MomentApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.enums.ReviewStatus
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.service.worker.BaseWorker
import com.briverex.ticker.util.ext.assignUuid
import java.util.concurrent.CountDownLatch

class UploadMomentWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    override fun doWork(): Result {
        // Being logged out, like having nothing pending, ends the job with success rather than
        // failure.
        if (!AccountServiceHolder.isLoggedIn) {
            return Result.success()
        }
        val moments = MomentRepository.findNeedUpdate()
        if (moments.isEmpty()) {
            return Result.success()
        }

        // The upload is asynchronous; block the worker until the callback reports back
        val latch = CountDownLatch(1)
        // Only onFailure replaces this, and it does so before counting down, so the value read
        // after await is final.
        var result = Result.success()
        LogUtils.i("执行上传计时任务，数量：${moments.size}")
        MomentApi.getInstance().uploadMoments(context, moments.map { it.toWebMoment() },
            object : Api.ResultsCallback<WebMoment> {
                override fun onFailure(error: ResultError) {
                    LogUtils.e("执行上传计时任务出错:${error.code}-${error.message}")

                    /**
                     * 更新uuid
                     */
                    if (error.code == ResultError.CODE_PERMISSION_DENY) {
                        error.data?.forEach {
                            if (it is WebMoment) {
                                LogUtils.e("${it.name}-${it.uuid}")
                                if (!it.uuid.isNullOrEmpty()) {
                                    // Moments returned in the error are matched to local rows by
                                    // uuid; each match gets assignUuid and is saved.
                                    val moment = MomentRepository.findByUuid(it.uuid)
                                    if (moment != null) {
                                        moment.assignUuid()
                                        MomentRepository.save(moment)
                                        LogUtils.d("新uuid:${moment.name}-${moment.uuid}")
                                    }
                                }
                            }
                        }
                    }

                    result = Result.failure()
                    latch.countDown()
                }

                override fun onSuccess(list: List<WebMoment>) {
                    LogUtils.i("完成执行上传计时任务")
                    // The flags cleared are those of the local list that was sent, not of the
                    // returned list.
                    moments.forEach {
                        MomentRepository.clearNeedUpdate(it.uuid)
                    }
                    // One toast is shown if at least one returned moment is public and still under
                    // review.
                    val showWait = list.any { it.isPublic && it.status == ReviewStatus.REVIEWING }
                    if (showWait) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.published_wait_review),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    latch.countDown()
                }
            })
        try {
            // If interrupted, the result set so far is returned, which is success when no callback
            // has run yet.
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return result
    }

}
