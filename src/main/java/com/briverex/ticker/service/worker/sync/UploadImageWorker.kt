/*
 * Uploads the local image of each active moment that isn't a time-usage one as a batch of OSS
 * files, then rewrites each moment's image field to the returned URL. Nothing is uploaded when no
 * account is logged in or no image file exists. Results arrive through a batch callback, and a
 * CountDownLatch sized to the file count keeps doWork blocked until each file has reported
 * progress or failure.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.OssApi
import com.briverex.ticker.api.oss.OssFile
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.service.worker.BaseWorker
import com.briverex.ticker.util.FileUtils
import java.io.File
import java.util.concurrent.CountDownLatch

class UploadImageWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {
    override fun doWork(): Result {
        if (!AccountServiceHolder.isLoggedIn) {
            return Result.success()
        }
        val moments = MomentRepository.findActiveExceptTimeUsage()
        val ossFiles = ArrayList<OssFile>()
        for (moment in moments) {
            var file = FileUtils.resolveFile(moment.image)
            // When resolveFile gives null, the image string itself is tried as a plain file path.
            if (file == null) {
                file = File(moment.image)
            }
            if (file.exists()) {
                val ossFile = OssFile()
                ossFile.file = file
                ossFile.uuid = moment.uuid
                ossFiles.add(ossFile)
            }
        }
        // Returning here skips starting an upload batch when there is nothing to send.
        if (ossFiles.isEmpty()) {
            return Result.success()
        }

        val latch = CountDownLatch(ossFiles.size)
        LogUtils.i("执行上传图片任务，数量：" + ossFiles.size)
        OssApi.getInstance().uploadOssFiles(
            context,
            ossFiles,
            "moment",
            object : Api.BatchResultsCallback<OssFile> {
                override fun onProgress(
                    progress: Int,
                    total: Int,
                    result: OssFile
                ) {
                    // The moment is fetched again by uuid rather than reusing the loop's object,
                    // and it is saved only if it still exists.
                    val moment = MomentRepository.findByUuid(result.uuid)
                    if (moment != null) {
                        moment.image = result.url
                        MomentRepository.save(moment)
                    }
                    LogUtils.i("执行上传图片任务，当前:$progress 总共:$total")
                    latch.countDown()
                }

                // Failures must count down too, or await would never reach zero, and current is
                // used as an index into ossFiles to log the failing file.
                override fun onFailure(current: Int, error: ResultError) {
                    LogUtils.e("执行上传图片任务出错，当前:" + current + " 错误信息:" + error.message + "\n 文件:" + ossFiles[current].file.absoluteFile)
                    latch.countDown()
                }

                override fun onFinish() {
                    LogUtils.i("上传图片任务结束")
                }
            })
        // Wait until every file has reported success or failure.
        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // Every exit of doWork reports success, so WorkManager does not retry this work after
            // upload errors.
            return Result.success()
        }

        return Result.success()
    }

}
