/*
 * Runs the sync, upload and notification workers directly through TestListenableWorkerBuilder.
 * Moments are saved with random ids and uuids so they do not clash with rows already stored. The
 * sync case needs a test WorkManager because SyncWorker's follow-up upload and download work would
 * be enqueued there. The notification case polls the main looper because the post happens there
 * after doWork returns.
 */
package com.briverex.ticker.service.worker

import android.app.Notification
import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.service.worker.sync.UploadMomentWorker
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    private fun savedMoment(needUpdate: Boolean) = Moment().apply {
        // Current millis plus a random offset of up to 999999 gives each moment its own explicit
        // id, and the notification test later uses id.toInt() as the notification id.
        id = System.currentTimeMillis() + (0..999_999).random()
        name = "svc-" + UUID.randomUUID()
        uuid = UUID.randomUUID().toString()
        setNeedUpdate(needUpdate)
        MomentRepository.save(this)
    }

    @Test
    fun signedOutSyncSchedulesNothingAndTheMomentUploadLeavesItsFlagSet() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        val pending = savedMoment(needUpdate = true)

        val sync = TestListenableWorkerBuilder<SyncWorker>(app).build()
        // SyncWorker's doWork is a suspend function here, hence runBlocking, while the upload and
        // notification workers' doWork are called directly.
        assertEquals(ListenableWorker.Result.success(), runBlocking { sync.doWork() })
        val workManager = WorkManager.getInstance(app)
        // Empty "upload" and "download" tag queries show that the signed-out sync enqueued
        // nothing.
        assertTrue(workManager.getWorkInfosByTag("upload").get().isEmpty())
        assertTrue(workManager.getWorkInfosByTag("download").get().isEmpty())

        // Signed out, the upload stops before the server: success, and nothing is marked as sent.
        val upload = TestListenableWorkerBuilder<UploadMomentWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), upload.doWork())
        assertTrue(MomentRepository.findByUuid(pending.uuid)!!.isNeedUpdate)
    }

    @Test
    fun theNotificationWorkerPostsAShowingMomentUnderItsId() {
        val app = RuntimeEnvironment.getApplication()
        // The moment is saved twice, once by savedMoment and again after the notification flag is
        // set.
        val moment = savedMoment(needUpdate = false).apply {
            setShowNotification(true)
            MomentRepository.save(this)
        }
        val worker = TestListenableWorkerBuilder<NotificationWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // The notification is built on the main thread once Glide has the moment's picture.
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        var posted: Notification? = null
        // Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper on
        // each round.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            posted = manager.getNotification(moment.id.toInt())
            if (posted != null) break
            Thread.sleep(50)
        }
        // The notification's title is the moment's name.
        assertEquals(moment.name, posted!!.extras.getString(Notification.EXTRA_TITLE))
    }
}
