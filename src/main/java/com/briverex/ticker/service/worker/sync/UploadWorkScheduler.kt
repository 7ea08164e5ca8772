package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briverex.ticker.service.core.impl.AccountServiceHolder

class UploadWorkScheduler(private val mContext: Context) {
    /**
     * Shared by all five requests so the whole chain can be found or cancelled by one tag.
     */
    private val UPLOAD_TAG = "upload"

    fun enqueueUploads() {
        // Signed out there is no account to upload to, as SyncWorker does.
        if (!AccountServiceHolder.isLoggedIn) return
        val uploadImage = OneTimeWorkRequest
                .Builder(UploadImageWorker::class.java)
                .addTag(UPLOAD_TAG)
                .build()

        val uploadMoment = OneTimeWorkRequest
                .Builder(UploadMomentWorker::class.java)
                .addTag(UPLOAD_TAG)
                .build()

        val uploadAlert = OneTimeWorkRequest
                .Builder(UploadAlertWorker::class.java)
                .addTag(UPLOAD_TAG)
                .build()

        val uploadLabel = OneTimeWorkRequest
                .Builder(UploadLabelWorker::class.java)
                .addTag(UPLOAD_TAG)
                .build()

        val uploadTimeSpans = OneTimeWorkRequest
            .Builder(UploadTimeSpanWorker::class.java)
            .addTag(UPLOAD_TAG)
            .build()

        // Each worker starts only after the previous one succeeds; a failure or cancellation fails
        // every later step. Calling this again enqueues another chain.
        // Pictures go first, as in SyncWorker, so the moments are uploaded with their pictures' addresses.
        WorkManager.getInstance(mContext)
                .beginWith(uploadImage)
                .then(uploadMoment)
                .then(uploadAlert)
                .then(uploadLabel)
            .then(uploadTimeSpans)
                .enqueue()
    }
}
