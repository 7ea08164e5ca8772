/*
 * Backs a registration screen whose phone, code, password and password2 fields are LiveData read
 * when the user acts. sendVerifyCode validates the phone and requests a code from UserApi,
 * starting a 60-second countDown on btnText and enable when it succeeds. register2 runs a fixed
 * chain of input checks, opens a progress dialog and calls UserApi.register. It then signs in the
 * first returned User through the inherited signIn.
 */
package com.briverex.ticker.ui.account.register

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.dialog.ProgressDialogHolder

class RegisterViewModel(application: Application) : AccountViewModel(application) {

    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val password2 = MutableLiveData<String>()
    /**
     * This starts as the send_verify_code text, and enable starts true, so the button is usable
     * before any code has been sent.
     */
    val btnText = MutableLiveData<String>(getApplication<Application>().getString(R.string.send_verify_code))
    val enable = MutableLiveData<Boolean>(true)

    fun sendVerifyCode() {
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        UserApi().getVerifyCode(getApplication(), phone.value, object : Api.ResultsCallback<Any> {
            override fun onFailure(e: ResultError?) {
                // A toast appears only when a ResultError is supplied; a null error closes the
                // dialog silently.
                e?.let {
                    ToastUtils.showShort(it.message)
                }
                ProgressDialogHolder.dismissCurrent()
            }

            override fun onSuccess(results: MutableList<Any>?) {
                ToastUtils.showShort("验证码发送成功！")
                // Block the send button for 60 seconds before another code may be requested
                btnText.countDown(viewModelScope, enable, 60)
            }

        })

    }

    fun register2() {

        // The checks run in a fixed order: phone format, code, password, confirmation, then
        // equality. The first one that fails shows its toast and returns, so each tap reports at
        // most one problem.
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        if (code.value.isNullOrEmpty()) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.verify_code_error))
            return
        }

        if (password.value.isNullOrEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }

        if (password2.value.isNullOrEmpty()) {
            ToastUtils.showShort("请确认密码")
            return
        }

        // TextUtils.equals compares the text contents and accepts nulls. For example, "abc"
        // against "abd" passes both emptiness checks but fails here, and the mismatch toast is
        // shown.
        if (!TextUtils.equals(password.value, password2.value)) {
            ToastUtils.showShort("两次密码不一致")
            return
        }

        // The dialog opened here is closed by onFailure, or by onSuccess whether or not a user
        // has been signed in.
        ProgressDialogHolder.showProgressDialog()
        UserApi().register(getApplication(), phone.value, password.value, code.value, object : Api.ResultsCallback<User> {
            override fun onFailure(e: ResultError?) {
                e?.let {
                    ToastUtils.showShort(it.message)
                }
                ProgressDialogHolder.dismissCurrent()
            }

            override fun onSuccess(results: MutableList<User>?) {

                // A null or empty result list closes the dialog without signing anyone in.
                if (results.isNullOrEmpty()) {
                    ProgressDialogHolder.dismissCurrent()
                    return
                }
                // Only the first User is used; any further entries are ignored.
                val user = results[0]
                signIn(user)

                ProgressDialogHolder.dismissCurrent()
            }
        })
    }

}
