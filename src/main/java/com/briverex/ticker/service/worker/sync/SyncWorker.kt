/*
 * Runs one account sync as a background worker: when logged in, it enqueues a fixed WorkManager
 * chain of one image upload, four downloads and four uploads. It then suspends until the final
 * upload finishes, and stores the current time as the last sync only if that step succeeded.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime

/**
 * 同步，合并操作
 */
class SyncWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    private val uploadTag = "upload"
    private val downloadTag = "download"

    override suspend fun doWork(): Result = coroutineScope {
        if (!AccountServiceHolder.isLoggedIn) {// 如果未登录
            // Returning success rather than failure when logged out means the run isn't treated as
            // failed, and no sync time is stored.
            return@coroutineScope Result.success()
        }
        // 上传当前本地应用中记录的图片，包括动态的、标签的、本地图片等
        val uploadImageRequest = OneTimeWorkRequestBuilder<UploadImageWorker>()
            .addTag(uploadTag)
            .build()
        // 上传当前本地应用最新的动态
        val uploadMomentRequest = OneTimeWorkRequestBuilder<UploadMomentWorker>()
            .addTag(uploadTag)
            .build()
        // 上传当前本地应用最新的标签
        val uploadLabelRequest = OneTimeWorkRequestBuilder<UploadLabelWorker>()
            .addTag(uploadTag)
            .build()
        // 上传当前本地应用最新的提醒
        val uploadAlertRequest = OneTimeWorkRequestBuilder<UploadAlertWorker>()
            .addTag(uploadTag)
            .build()
        // This request runs last in the chain, so its id is the one watched below to learn how the
        // whole sequence ended.
        val uploadTimeSpanRequest = OneTimeWorkRequestBuilder<UploadTimeSpanWorker>()
            .addTag(uploadTag)
            .build()

        // 下载相关内容可能存在的改变，包括动态、提醒、时间轴、标签
        val downloadMomentRequest = OneTimeWorkRequestBuilder<DownloadMomentWorker>()
            .addTag(downloadTag)
            .build()
        val downloadLabelRequest = OneTimeWorkRequestBuilder<DownloadLabelWorker>()
            .addTag(downloadTag)
            .build()
        // Runs before the label download although declared after it, since the chain order, not
        // declaration order, decides execution.
        val downloadAlertRequest = OneTimeWorkRequestBuilder<DownloadAlertWorker>()
            .addTag(downloadTag)
            .build()
        val downloadTimeSpanRequest = OneTimeWorkRequestBuilder<DownloadTimeSpanWorker>()
            .addTag(downloadTag)
            .build()

        // 按顺序排队执行上传和下载
        val downloadUpdate = WorkManager.getInstance(context)
            .beginWith(uploadImageRequest)
            .then(downloadMomentRequest)
            .then(downloadAlertRequest)
            .then(downloadLabelRequest)
            .then(downloadTimeSpanRequest)
            .then(uploadMomentRequest)
            .then(uploadLabelRequest)
            .then(uploadAlertRequest)
            .then(uploadTimeSpanRequest)
            .enqueue()
        // 等待全部任务结束
        downloadUpdate.result.await()
        // That is only the enqueueing: the chain ends with its last step (a failed step fails those after it), so the
        // time below is taken after the downloads, which read the previous one.
        val lastStepInfo = WorkManager.getInstance(context).getWorkInfoByIdFlow(uploadTimeSpanRequest.id).first { it?.state?.isFinished == true }
        // The flow only yields finished states, so this is SUCCEEDED, FAILED or CANCELLED; the
        // last two end the run as failed and leave the stored time unchanged.
        if (lastStepInfo?.state != WorkInfo.State.SUCCEEDED) {
            return@coroutineScope Result.failure()
        }
        // 结束，更新同步的最新时间
        val now = DateTime.now().millis
        // The property is only assigned here, so its default is never used; the assignment goes
        // through PreferenceDelegate under this key.
        var lastSyncAt by PreferenceDelegate<Long>("Wangie0g", now)
        lastSyncAt = now
        Result.success()
    }
}
