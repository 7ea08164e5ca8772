package com.briverex.ticker.service.worker.sync

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {

    private fun savedMoment(needUpdate: Boolean) = Moment().apply {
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
        assertEquals(ListenableWorker.Result.success(), runBlocking { sync.doWork() })
        val workManager = WorkManager.getInstance(app)
        assertTrue(workManager.getWorkInfosByTag("upload").get().isEmpty())
        assertTrue(workManager.getWorkInfosByTag("download").get().isEmpty())

        // Signed out, the upload stops before the server: success, and nothing is marked as sent.
        val upload = TestListenableWorkerBuilder<UploadMomentWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), upload.doWork())
        assertTrue(MomentRepository.findByUuid(pending.uuid)!!.isNeedUpdate)
    }

    @Test
    fun aSpanStoredWithoutUuidIsSentWithANewStoredUuidAndItsMomentsUuid() {
        val moment = savedMoment(needUpdate = false)
        val span = TimeSpan()
        span.moment.target = moment
        TimeSpanRepository.save(span)

        val web = span.toWebTimeSpan()
        assertFalse(web.uuid.isNullOrEmpty())
        assertTrue(TimeSpanRepository.existsByUuid(web.uuid))
        assertEquals(moment.uuid, web.momentUuid)
        // A span that came from the server is already in sync and is not uploaded again.
        assertTrue(web.toTimeSpan().sync)
    }
}
