/*
 * Holds the phone and password the layout binds to and, on login, checks them in order before
 * starting the network request. The first failing check shows a toast and returns without a
 * request; the result goes to loginCall, inherited from AccountViewModel.
 */
package com.briverex.ticker.ui.account.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.dialog.ProgressDialogHolder

/** The password sign-in screen's model (activity_login): phone and password, signed in through loginCall. */
class LoginViewModel(application: Application) : AccountViewModel(application) {
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    fun login() {
        // The phone is checked first, so an invalid phone gets its toast even when the password is
        // empty too.
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showShort(R.string.phone_error.getResourceString())
            return
        }
        // A null password (never typed) and an empty one both stop here.
        if (password.value.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.enter_password.getResourceString())
            return
        }
        // The progress dialog opens before the request starts; whatever handles loginCall's result
        // is what follows it.
        ProgressDialogHolder.showProgressDialog()
        UserApi().login(getApplication(), phone.value, password.value, loginCall)
    }
}
