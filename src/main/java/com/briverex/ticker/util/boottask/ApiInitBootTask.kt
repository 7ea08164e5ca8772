/*
 * Runs as a blocking startup task. It first compares the app's signing signature with the value
 * from C().s() and ends the process when they differ. Then it reads the server host, storage
 * endpoint and bucket from string resources and passes them, together with failureListener, to
 * Api.init.
 */
package com.briverex.ticker.util.boottask

import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.C
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import task.BootTask
import java.net.HttpURLConnection

@StabilityInferred(parameters = 0)
class ApiInitBootTask : BootTask(), KoinComponent {
    override val isBlocking: Boolean get() = true

    /**
     * Koin resolves this lazily, so UserModel is only looked up the first time failureListener
     * clears the user.
     */
    private val userModel by inject<UserModel>()

    override fun run() {
        // Compare the Base64 of the app signature's MD5 with the native value; exit when they differ
        val signatureMd5 = AppUtils.getAppSignaturesMD5()[0]
        // Base64.DEFAULT wraps lines and ends with a newline, so the compared value must match
        // that exact encoded form, trailing newline included.
        val signature = Base64.encodeToString(
            EncryptUtils.encryptMD5ToString(signatureMd5).toByteArray(),
            Base64.DEFAULT
        )
        if (C().s() != signature) {
            System.exit(0)
        }

        val prodHost = context.getString(R.string.server_host)
        val endPoint = context.getString(R.string.oss_endpoint)
        val bucket = context.getString(R.string.oss_bucket)
        Api.init(context, prodHost, endPoint, bucket, failureListener)
    }

    /** How a failed call is answered (the body keeps its place); tests start behind the check with it. */
    val failureListener = Api.FailureListener { code, showToast ->
            LogUtils.e(code.code.toString())
            var message: String? = code.message
            when (code.code) {
                // Code 1003 and HTTP 401 both count as an expired session: the stored account is
                // cleared and userModel is updated with null before the expiry message is chosen.
                1003, HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    message = context.getString(R.string.user_info_expired)
                    AccountServiceHolder.clearUser()
                    userModel.updateUser(null)
                }

                ResultError.UNKNOWN_HOST -> {
                    message = context.getString(R.string.check_your_connection)
                }

                // Permission-denied codes return before the toast, so they never show a message;
                // any other unlisted code shows the server message unchanged.
                ResultError.CODE_PERMISSION_DENY -> {
                    return@FailureListener
                }
            }
            if (showToast) {
                ToastUtils.showShort(message)
            }
        }

}
