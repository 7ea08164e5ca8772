/*
 * Backs the forgot-password screen. sendVerifyCode checks the phone number, then asks UserApi for
 * a verification code. Only on success does it run countDown for 60 seconds on the button label
 * and enabled flag. resetPassword2 checks phone, code, password and confirmation in that order,
 * and stops with a toast at the first failure. It then sends phone, new password and code to
 * UserApi, and ResetPasswordCallback reports the outcome.
 */
package com.briverex.ticker.ui.account.forgot

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.account.register.countDown

/**
 * #忘记密码
 */
class ForgotViewModel(application: Application) : AccountViewModel(application) {


    //用户输入的手机号
    val phone: MutableLiveData<String> = MutableLiveData()

    //用户输入的验证码
    val code: MutableLiveData<String> = MutableLiveData()

    val password: MutableLiveData<String?> = MutableLiveData()

    val password2: MutableLiveData<String?> = MutableLiveData()

    /**
     * 发送验证码，通过定时器来控制按钮状态
     */
    val btnText: MutableLiveData<String> = MutableLiveData(getApplication<Application>().getString(R.string.send_verify_code))
    val enable: MutableLiveData<Boolean> = MutableLiveData(true)

    fun sendVerifyCode() {
        // A phone that fails isMobileSimple returns before any request is made, so the countdown
        // never starts.
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(getApplication<Application>().getString(R.string.phone_error))
            return
        }

        val api = UserApi()
        api.getVerifyCode(getApplication(), phone.value, object : Api.ResultsCallback<Any> {
            override fun onFailure(e: ResultError?) {
                e?.let { ToastUtils.showShort(it.message) }
            }

            override fun onSuccess(response: List<Any>?) {
                //通过定时器来控制按钮状态，倒计时60秒
                ToastUtils.showShort("验证码发送成功！")
                // The countdown begins only after the server reports success, so a failed request
                // leaves the button enabled for another try.
                btnText.countDown(viewModelScope, enable, 60)
            }
        })

    }


    fun resetPassword2() {

        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(R.string.phone_error.getResourceString())
            return
        }

        if (code.value.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.verify_code_error.getResourceString())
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

        // Both values are already known to be non-empty here. TextUtils.equals compares their
        // content, not identity.
        if (!TextUtils.equals(password.value, password2.value)) {
            ToastUtils.showShort("两次密码不一致")
            return
        }

        //重置密码
        val api = UserApi()
        // Phone, password and code are sent in this order to match the resetPassword parameters.
        api.resetPassword(
                getApplication(),
                phone.value,
                password.value,
                code.value,
                ResetPasswordCallback()
        )

    }

    /**
     * This class is nested but not inner, so it has no access to the ViewModel's fields. It
     * reports only through toasts and by finishing whatever activity ActivityUtils reports as top.
     */
    class ResetPasswordCallback : Api.ResultsCallback<User?> {

        override fun onFailure(e: ResultError?) {
            // A null error reaches showShort as a null message.
            ToastUtils.showShort(e?.message)
        }

        override fun onSuccess(response: List<User?>?) {
            ToastUtils.showShort("密码重置成功！请使用新密码登录")
            ActivityUtils.getTopActivity().finish()
        }
    }
}
