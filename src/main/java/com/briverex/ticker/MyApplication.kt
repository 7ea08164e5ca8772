package com.briverex.ticker

import android.app.Application
import android.os.Handler
import android.util.Log
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.api.Api
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.RemoteConfigManager
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.service.worker.TodayInHistoryScheduler
import com.briverex.ticker.util.boottask.AnalyticsBootTask
import com.briverex.ticker.util.boottask.ApiInitBootTask
import com.briverex.ticker.util.boottask.DataMigrationBootTask
import com.briverex.ticker.util.boottask.FontInitBootTask
import com.briverex.ticker.util.boottask.LockScreenBootTask
import com.briverex.ticker.util.boottask.SdkInitTask
import com.briverex.ticker.util.boottask.SyncScheduleTask
import com.briverex.ticker.util.boottask.ThemeColorBootTask
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import task.BootTask

class MyApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this) // what utilcodex's own provider does at start; library manifests are not merged
        DBBox.init(this)
        startKoin {
            androidContext(this@MyApplication)
            modules(module(moduleDeclaration = KoinModuleSetup(this@MyApplication)))
        }
        // First start: the three default labels, which nothing else creates.
        if (LabelRepository.countLabels() == 0L) LabelRepository.createDefaultLabels(this)
        RemoteConfigManager.init(this)
        Api.setUser(AccountServiceHolder.currentUser()) // the saved sign-in sends its token again
        runBootTasks(
            listOf(
                ApiInitBootTask(), ThemeColorBootTask(), FontInitBootTask(), DataMigrationBootTask(),
                SdkInitTask(), AnalyticsBootTask(), LockScreenBootTask(), SyncScheduleTask()
            )
        )
        // The periodic refresh (widgets, alerts, approaching moments) is scheduled from the start, as AutoStart does on boot.
        runBootTasks(listOf(object : BootTask() { override fun run() = WorkScheduler.enqueuePeriodicRefresh(context) }))
        // The daily today-in-history reminder (TodayInHistoryWorker, 9:00), which nothing else schedules.
        runBootTasks(listOf(object : BootTask() { override fun run() = TodayInHistoryScheduler.scheduleReminder() }))
    }

    /** WorkManager starts on demand from here (library manifests, and their initializer, are not merged). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Blocking tasks run now, in order; the others are posted to the main looper. A task that
     * throws is logged and the start goes on without what it would have set up.
     */
    private fun runBootTasks(tasks: List<BootTask>) {
        val (blocking, later) = tasks.filter { it.isEnabled }.partition { it.isBlocking }
        blocking.forEach { runTask(it) }
        val handler = Handler(mainLooper)
        later.forEach { task -> handler.post { runTask(task) } }
    }

    private fun runTask(task: BootTask) {
        task.context = this
        try {
            task.run()
        } catch (t: Throwable) {
            Log.e(TAG, "boot task ${task.javaClass.simpleName} failed", t)
        }
    }

    companion object {
        private const val TAG = "MyApplication"

        val isPremium: Boolean
            get() = AccountServiceHolder.isPremium()

        /** What a widget with no moment shows: the same placeholder as an unbound Widget's. */
        fun defaultMoment(): Moment = Widget().realMoment
    }
}
