package task

import android.content.Context

/**
 * One step of the app's start, run by [com.briverex.ticker.MyApplication]: blocking tasks run in
 * order inside Application.onCreate, the others right after it on the main looper.
 */
abstract class BootTask {
    lateinit var context: Context

    open val isEnabled: Boolean get() = true

    open val isBlocking: Boolean get() = false

    abstract fun run()
}
