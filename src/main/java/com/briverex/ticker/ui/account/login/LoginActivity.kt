/*
 * Shows one of two sign-in layouts, chosen by an intent extra, and binds it to the matching view
 * model: LoginViewModel for password, SmsLoginViewModel for SMS code. The password layout is a
 * second LoginActivity started on top of the SMS one. Every instance registers on the default
 * EventBus in onCreate and unregisters in onDestroy, so each open instance receives USER_SIGN_IN,
 * stores the user and finishes. A password sign-in therefore closes both screens.
 */
package com.briverex.ticker.ui.account.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.api.result.User
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.databinding.ActivityCodeLoginBinding
import com.briverex.ticker.databinding.LoginActivityBinding
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.ui.account.forgot.ForgotActivity
import com.briverex.ticker.ui.account.register.RegisterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import wechat.WeChatApp

/**
 * Sign-in by SMS code or (with [EXTRA_PASSWORD]) by password; register and forgot-password open
 * from here. Every sign-in (code, password, register, WeChat) posts
 * USER_SIGN_IN with the user: this screen keeps that user and closes.
 */
class LoginActivity : BaseActivity2() {
    /**
     * Injected lazily by Koin and only read when a sign-in event arrives.
     */
    private val userModel: UserModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false, so a plain launch gets the SMS code layout.
        if (intent.getBooleanExtra(EXTRA_PASSWORD, false)) {
            val model = ViewModelProvider(this)[LoginViewModel::class.java]
            val binding = DataBindingUtil.setContentView<LoginActivityBinding>(this, R.layout.activity_login)
            binding.lifecycleOwner = this
            binding.setViewModel(model)
            findViewById<View>(R.id.btn_login).setOnClickListener { model.login() }
            findViewById<TextView>(R.id.btn_forgot).apply {
                setText(R.string.forgot_password)
                setOnClickListener { startActivity(Intent(context, ForgotActivity::class.java)) }
            }
        } else {
            val model = ViewModelProvider(this)[SmsLoginViewModel::class.java]
            val binding = DataBindingUtil.setContentView<ActivityCodeLoginBinding>(this, R.layout.activity_code_login)
            binding.lifecycleOwner = this
            binding.viewModel = model
            binding.accountInputCode.actionText.setOnClickListener { model.sendVerifyCode() }
            findViewById<View>(R.id.btn_login).setOnClickListener { model.login() }
            findViewById<View>(R.id.btn_password).setOnClickListener {
                // The new instance registers its own subscriber, so both it and this one finish on
                // the same sign-in event.
                startActivity(Intent(this, LoginActivity::class.java).putExtra(EXTRA_PASSWORD, true))
            }
            // Authorization is handed to WeChatApp; nothing in this screen reads its reply except
            // through the EventBus subscriber below.
            findViewById<View>(R.id.btn_wechat).setOnClickListener { WeChatApp.authorize(this, "ticker_login") }
            findViewById<View>(R.id.btn_register).setOnClickListener {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
        }
        // Registered after either branch so both layouts listen. The matching unregister in
        // onDestroy keeps EventBus from holding a destroyed activity.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery runs the user update and finish on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsChanged(event: SettingsChangedEvent) {
        // A sign-in event whose data is not a User is ignored, and the screen stays open; the type
        // check also smart-casts data for updateUser.
        if (event.type == SettingsChangedEvent.USER_SIGN_IN && event.data is User) {
            userModel.updateUser(event.data)
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /** Opens the password sign-in instead of the SMS code one. */
        const val EXTRA_PASSWORD = "password"
    }
}
