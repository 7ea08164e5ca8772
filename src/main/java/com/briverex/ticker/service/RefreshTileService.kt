/*
 * Provides a Quick Settings tile, available from API 24, that requests a one-off RefreshWorker run
 * when tapped and labels itself with the time of the tap.
 */
package com.briverex.ticker.service

import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.briverex.ticker.R
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.util.LunarDateUtil

import org.joda.time.DateTime

@RequiresApi(Build.VERSION_CODES.N)
class RefreshTileService : TileService() {

    override fun onClick() {
        super.onClick()
        Toast.makeText(this, getString(R.string.refreshing), Toast.LENGTH_SHORT).show()
        // The work is queued without a unique name, so repeated taps queue separate runs.
        val request = OneTimeWorkRequest.from(RefreshWorker::class.java)
        WorkManager.getInstance(this).enqueue(request)

        val tile = qsTile
        // The label becomes the tap time formatted by LunarDateUtil, which shows when the last
        // refresh was requested.
        tile.label = LunarDateUtil.formatTime(DateTime.now())
        tile.updateTile()
    }

    override fun onStartListening() {
        super.onStartListening()
        val tile = qsTile
        // The tile is set to inactive each time the panel starts listening, so it is not shown as
        // switched on.
        tile.state = Tile.STATE_INACTIVE
        tile.updateTile()
    }
}
