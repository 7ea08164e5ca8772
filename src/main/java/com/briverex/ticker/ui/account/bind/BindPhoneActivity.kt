/*
 * Binds a phone number to the current account. It checks the phone format, sends an SMS
 * verification code, and then submits the bind through one of two API calls. Input values are read
 * from the LiveData fields of BindViewModel, which the layout shares through data binding. The
 * needSetPassword flag is set once in onCreate. It decides both which password checks run and
 * whether firstBind or bindPhone is called. Requests run in lifecycleScope, so they are tied to
 * this activity's lifecycle.
 */
package com.briverex.ticker.ui.account.bind

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.databinding.BindPhoneBinding
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.networkRequest
import org.koin.android.ext.android.inject

class BindPhoneActivity : BaseActivity2() {
    lateinit var mBinding: BindPhoneBinding
    val mViewModel: BindViewModel by viewModels()

    private val smsApi: SmsApi by inject()

    private val userApi: UserApi by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone)
        // The layout only picks up changes to the LiveData fields when a lifecycle owner is set.
        mBinding.lifecycleOwner = this
        // Without a known user, a password has to be set while binding
        mViewModel.needSetPassword.postValue(
            AccountServiceHolder.getInstance().currentUser()?.needSetPassword ?: true
        )
        mBinding.viewModel = mViewModel

        findViewById<View>(R.id.btn_code).setOnClickListener { sendVerifyCode(it) }
        // The title view is what triggers the submit.
        mBinding.tvTitle.setOnClickListener { submitBind(it) }
    }

    private fun sendVerifyCode(v: View) {
        // A null or badly formed phone fails this check, and the non-null assertion in the request
        // below depends on that.
        if (!RegexUtils.isMobileSimple(mViewModel.phone.value)) {
            ToastUtils.showShort(getString(R.string.phone_error))
            return
        }
        // launchWhenStarted pauses the request while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            networkRequest({ smsApi.getVerifyCode(mViewModel.phone.value!!) }, {
                ToastUtils.showShort(getString(R.string.captcha_send))
                // This runs only from the success callback, after the SMS API has accepted the
                // number.
                mViewModel.sendVerifyCode()
            }, { ToastUtils.showShort(it.message) })
        }
    }

    private fun submitBind(v: View) {
        if (!RegexUtils.isMobileSimple(mViewModel.phone.value)) {
            ToastUtils.showShort(getString(R.string.phone_error))
            return
        }
        if (mViewModel.code.value.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.verify_code_error))
            return
        }
        // The password checks apply only when a password must be set. Both fields must be
        // non-empty and equal, so "abc" against "abd" stops with password_dont_match.
        if (mViewModel.needSetPassword.value == true) {
            if (mViewModel.password.value.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.enter_password)
                return
            }
            if (mViewModel.password2.value.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.enter_password)
                return
            }
            if (!TextUtils.equals(mViewModel.password.value, mViewModel.password2.value)) {
                ToastUtils.showShort(application.getString(R.string.password_dont_match))
                return
            }
        }
        showLoading()
        lifecycleScope.launchWhenResumed {
            // This reads the same flag as the checks above, so firstBind always gets a password
            // that has already been validated.
            if (mViewModel.needSetPassword.value == true) {
                networkRequest({
                    userApi.firstBind(
                        mViewModel.phone.value!!,
                        mViewModel.code.value!!,
                        mViewModel.password.value!!
                    )
                }, { finish() })
            } else {
                networkRequest({
                    smsApi.bindPhone(
                        mViewModel.phone.value!!,
                        mViewModel.code.value!!
                    )
                }, { finish() })
            }
            dismissLoading()
        }
    }

}
