package com.briverex.ticker.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.briverex.ticker.R
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Moment

/** Adds the launcher's dynamic shortcut that opens the moment, or replaces it (keyed by the moment's id). */
@RequiresApi(Build.VERSION_CODES.N_MR1)
fun updateLauncherShortcut(moment: Moment, context: Context) {
    val intent = Intent(context, MomentActivity::class.java)
        .setAction(Intent.ACTION_VIEW)
        .putExtra("id", moment.id)
    val shortcut = ShortcutInfo.Builder(context, moment.id.toString())
        .setShortLabel(moment.name)
        .setIcon(Icon.createWithResource(context, R.drawable.ic_hourglass_empty_white_24dp))
        .setIntent(intent)
        .build()
    context.getSystemService(ShortcutManager::class.java).addDynamicShortcuts(listOf(shortcut))
}
