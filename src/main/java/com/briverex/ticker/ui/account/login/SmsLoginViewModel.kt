/*
 * Drives an SMS sign-in screen through LiveData: phone and code hold the user's input, while
 * btnText and enable hold the send button's label and enabled state. sendVerifyCode checks the
 * phone format, shows a progress dialog and asks UserApi for a code. On success it hands btnText
 * and enable to countDown for 60 seconds. login checks only that a phone is present, then passes
 * phone and code to UserApi.smsLogin with the inherited loginCall.
 */
package com.briverex.ticker.ui.account.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.account.register.countDown
import com.briverex.ticker.ui.dialog.ProgressDialogHolder

class SmsLoginViewModel(application: Application) : AccountViewModel(application) {

    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    /**
     * The label starts as the send_verify_code string and is later handed, with enable, to
     * countDown.
     */
    val btnText = MutableLiveData<String>(getApplication<Application>().getString(R.string.send_verify_code))
    val enable = MutableLiveData<Boolean>(true)

    fun sendVerifyCode() {
        // Only a phone accepted by RegexUtils.isMobileSimple may request a code; otherwise a toast is shown and no
        // request is sent.
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        ProgressDialogHolder.showProgressDialog()
        UserApi().getVerifyCode(getApplication(), phone.value, object : Api.ResultsCallback<Any> {
            // On failure the dialog is closed with no toast and no countdown, so the button stays
            // usable for an immediate retry.
            override fun onFailure(e: ResultError?) {
                ProgressDialogHolder.dismissCurrent()
            }

            override fun onSuccess(results: MutableList<Any>?) {
                ToastUtils.showShort("验证码发送成功！")
                // Block the send button for 60 seconds before another code may be requested
                btnText.countDown(viewModelScope, enable, 60)
                ProgressDialogHolder.dismissCurrent()
            }

        })

    }

    fun login() {
        // Only emptiness is tested here, not the isMobileSimple format, and code.value is
        // forwarded even when null or blank.
        if (phone.value.isNullOrEmpty()) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        ProgressDialogHolder.showProgressDialog()
        // The response goes to loginCall from AccountViewModel, not to a callback defined in this
        // class.
        UserApi().smsLogin(getApplication(), phone.value, code.value, loginCall)
    }

}
