package com.briverex.ticker

import android.app.Application
import com.briverex.ticker.api.Api
import com.briverex.ticker.util.boottask.ApiInitBootTask
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/**
 * A run of the server features begins behind the signature check: the stand-in server listens where
 * server_host points, and Api.init gets what ApiInitBootTask gives it after the check.
 */
fun startServerRun(app: Application) {
    val host = app.getString(R.string.server_host)
    StandInServer.start(host)
    val boot = ApiInitBootTask().apply { context = app }
    Api.init(app, host, app.getString(R.string.oss_endpoint), app.getString(R.string.oss_bucket), boot.failureListener)
}

/** Runs the main looper until [answer] gives a value (server replies come back on other threads). */
fun <T> awaitMain(answer: () -> T?): T {
    repeat(1000) {
        ShadowLooper.idleMainLooper()
        answer()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}
