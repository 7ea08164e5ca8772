/*
 * Checks that the AutoStart receiver enqueues the periodic RefreshWorker as unique work named
 * after its class, and does so for ACTION_BOOT_COMPLETED but not for screen-on.
 */
package com.briverex.ticker.service

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.service.worker.RefreshWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoStartTest {

    @Test
    fun bootCompletedEnqueuesThePeriodicRefreshAndOtherBroadcastsDoNot() {
        val app = RuntimeEnvironment.getApplication()
        // A synchronous test WorkManager lets getWorkInfosForUniqueWork be read right after
        // onReceive returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        val workManager = WorkManager.getInstance(app)
        val name = RefreshWorker::class.java.name

        AutoStart().onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        // Screen-on goes first, so zero here shows that the other action enqueued nothing before
        // boot adds exactly one.
        assertEquals(0, workManager.getWorkInfosForUniqueWork(name).get().size)

        AutoStart().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val infos = workManager.getWorkInfosForUniqueWork(name).get()
        assertEquals(1, infos.size)
    }
}
