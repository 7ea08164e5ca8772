/*
 * Extension helpers for parsing JSON into a reified type, deciding whether dark mode applies,
 * running an action on a repeating coroutine timer, and wrapping a suspend API call with a
 * connectivity check and error conversion. isDarkMode reads the app-wide AppCompatDelegate night
 * mode, which setNightMode writes. networkRequest also reports non-OK results to
 * Api.failureListener when one is set.
 */
package com.briverex.ticker.util.ext

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.ResultError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

inline fun <reified T> Gson.parseJson(json: String): T {
    return fromJson(json, T::class.java)
}

/**
 * When night mode follows the system, the configuration's night bits decide; otherwise only an
 * explicit MODE_NIGHT_YES gives true.
 */
fun Context.isDarkMode(): Boolean = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
    // 日间模式：0001 0000，夜间模式：0010 0000
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
} else {
    AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}

fun androidx.fragment.app.Fragment.isFragmentDarkMode(): Boolean = requireContext().isDarkMode()

fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    firstDelayMillis: Long = 0,
    action: () -> Unit
): Deferred<Unit> = async {
    if (firstDelayMillis > 0) {
        delay(firstDelayMillis)
    }
    // A repeatMillis of zero or less runs the action once; otherwise the loop checks isActive
    // before each run, and cancelling the Deferred ends it.
    if (repeatMillis > 0) {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}

suspend fun <T> networkRequest(
    block: suspend CoroutineScope.() -> Result<T>,
    onSuccess: (Result<T>) -> Unit = {},
    onFailure: (ResultError) -> Unit = {},
    showFailToast: Boolean = true
) {
    // The body runs on IO and switches to Main only for onSuccess and the toast, so onFailure and
    // the failure listener run on IO. Exceptions from block reach onFailure as CODE_FAIL but are
    // not passed to the listener.
    withContext(Dispatchers.IO) {
        if (NetworkUtils.isConnected()) {
            try {
                val result = block()
                if (result.isOK) {
                    withContext(Dispatchers.Main) {
                        onSuccess(result)
                    }
                } else {
                    val error = ResultError()
                    error.code = result.code
                    error.message = result.message
                    onFailure(error)
                    Api.failureListener?.onFailure(error, showFailToast)
                }
            } catch (exception: Exception) {
                val error = ResultError()
                error.code = ResultError.CODE_FAIL
                error.message = exception.message
                error.exception = exception
                onFailure(error)
            }
        } else {
            // When offline, neither callback runs, and the only effect is the optional toast.
            if (showFailToast) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.network_unavailable)
                }
            }
        }
    }
}

fun setNightMode(mode: Int) {
    AppCompatDelegate.setDefaultNightMode(mode)
}
