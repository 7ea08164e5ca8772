package com.briverex.ticker.ui.account.register

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.k1_2
import com.blankj.utilcode.util.u0_2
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
    val btnText = MutableLiveData<String>(getApplication<Application>().getString(R.string.send_verify_code))
    val enable = MutableLiveData<Boolean>(true)

    fun sendVerifyCode() {
        if (!u0_2.n(phone.value)) {
            k1_2.E(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        UserApi().getVerifyCode(getApplication(), phone.value, object : Api.ResultsCallback<Any>() {
            override fun onFailure(e: ResultError?) {
                // A null error gives no toast but still closes the progress dialog.
                e?.let {
                    k1_2.E(it.message)
                }
                ProgressDialogHolder.dismissCurrent()
            }

            override fun onSuccess(results: MutableList<Any>?) {
                k1_2.E("验证码发送成功！")
                // Block the send button for 60 seconds before another code may be requested
                countDown(btnText, viewModelScope, enable, 60)
            }

        })

    }

    fun register2() {

        // Checks run in this order and stop at the first failure, so only one message is shown at
        // a time.
        if (!u0_2.n(phone.value)) {
            k1_2.E(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        if (code.value.isNullOrEmpty()) {
            k1_2.E(getApplication<Application>().getString(R.string.verify_code_error))
            return
        }

        if (password.value.isNullOrEmpty()) {
            k1_2.E("请输入密码")
            return
        }

        if (password2.value.isNullOrEmpty()) {
            k1_2.E("请确认密码")
            return
        }

        // TextUtils.equals compares the two entries by content; both are already known to be
        // non-empty here.
        if (!TextUtils.equals(password.value, password2.value)) {
            k1_2.E("两次密码不一致")
            return
        }

        // The dialog opened here is closed by onFailure, or by onSuccess once a user has been
        // signed in.
        ProgressDialogHolder.showProgressDialog()
        UserApi().register(getApplication(), phone.value, password.value, code.value, object : Api.ResultsCallback<User>() {
            override fun onFailure(e: ResultError?) {
                e?.let {
                    k1_2.E(it.message)
                }
                ProgressDialogHolder.dismissCurrent()
            }

            override fun onSuccess(results: MutableList<User>?) {

                if (results.isNullOrEmpty()) {
                    return
                }
                // Only the first returned user is signed in; any others are ignored.
                val user = results[0]
                signIn(user)

                ProgressDialogHolder.dismissCurrent()
            }
        })
    }

}
