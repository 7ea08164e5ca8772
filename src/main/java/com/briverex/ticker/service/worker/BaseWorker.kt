package com.briverex.ticker.service.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * A blocking [Worker] that can hand work to the main thread through [c].
 */
abstract class BaseWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The main-thread handler. */
    fun c(): Handler = mainHandler
}
