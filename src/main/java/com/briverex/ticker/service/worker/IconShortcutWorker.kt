/*
 * Rebuilds the app's dynamic launcher shortcuts in the background. On API 25 and later, doWork
 * checks WorkScheduler.syncShortcuts and, if it returns true, passes updateShortcutsRunnable to
 * c().post. That runnable replaces every dynamic shortcut with at most four taken from
 * MomentRepository. doWork reports success whether or not any shortcuts were rebuilt.
 */
package com.briverex.ticker.service.worker

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.work.WorkerParameters
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.WorkScheduler
import com.briverex.ticker.util.updateLauncherShortcut

/**
 * 添加图标到Launcher
 */
@Suppress("SameReturnValue", "DEPRECATION")
class IconShortcutWorker @JvmOverloads constructor(
    val context: Context,
    workerParameters: WorkerParameters
) : BaseWorker(context, workerParameters) {

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    internal var updateShortcutsRunnable: Runnable = Runnable {
        updateShortcuts(this)
    }

    //动态创建图标
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun updateShortcuts(worker: IconShortcutWorker) {
        val shortcutManager = worker.context.getSystemService(ShortcutManager::class.java)!!
        // Clearing first means shortcuts for moments no longer returned by the repository do not
        // stay on the launcher.
        shortcutManager.removeAllDynamicShortcuts()
        val shortcuts = MomentRepository.findShortcuts()
        for (i in 0.rangeTo(shortcuts.size - 1)) {
            // This caps the result at four shortcuts (indexes 0 to 3): with six found, only the
            // first four are added, and an empty list gives the empty range 0..-1.
            if (i >= 4) return
            updateLauncherShortcut(shortcuts[i], worker.context)
        }
    }

    override fun doWork(): Result {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
        //动态创建图标
            if (WorkScheduler.syncShortcuts(context)) {
                c().post(updateShortcutsRunnable)
            }
        return Result.success()
    }
}
