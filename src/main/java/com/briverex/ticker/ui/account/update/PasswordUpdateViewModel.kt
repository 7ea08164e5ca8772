/*
 * Validates an old password and a twice-typed new password held in LiveData fields bound from the
 * screen, then sends the change through UserApi. submitPasswordUpdate stops at the first empty or
 * mismatched field with a toast. Once every check passes it shows the shared progress dialog, and
 * the nested callback dismisses it and then either closes the top activity or toasts the error
 * message.
 */
package com.briverex.ticker.ui.account.update

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.dialog.ProgressDialogHolder

class PasswordUpdateViewModel(application: Application) : AccountViewModel(application) {
    val old = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val password2 = MutableLiveData<String>()
    val btnText = MutableLiveData(getApplication<Application>().getString(R.string.send_verify_code))
    val enable = MutableLiveData(true)

    //提交修改密码
    fun submitPasswordUpdate() {
        if ((old.value).isNullOrEmpty()) {
            ToastUtils.showShort("请输入旧密码")
            return
        }
        if (password.value.isNullOrEmpty()) {
            ToastUtils.showShort("请输入新密码")
            return
        }
        if (password2.value.isNullOrEmpty()) {
            ToastUtils.showShort("请确认新密码")
            return
        }
        // TextUtils.equals treats two nulls as equal, but the emptiness checks above already rule
        // out null by this point.
        if (!TextUtils.equals(password.value, password2.value)) {
            ToastUtils.showShort("两次密码不一致")
            return
        }
        // The dialog is shown before the request starts, and both callback paths dismiss it when
        // the request ends.
        ProgressDialogHolder.showProgressDialog()
        val userResult = UserApi()
        userResult.updatePassword(getApplication(), old.value, password.value, UpdatePasswordCallback())
    }

    internal class UpdatePasswordCallback : Api.ResultsCallback<Any> {
        override fun onSuccess(list: List<Any>?) {
            ProgressDialogHolder.dismissCurrent()
            ActivityUtils.getTopActivity().finish()
        }

        override fun onFailure(error: ResultError?) {
            ProgressDialogHolder.dismissCurrent()
            ToastUtils.showShort(error?.message)
        }
    }

}
