/*
 * Shows the registration form bound to RegisterViewModel, sends the phone row's action tap to
 * sendVerifyCode, and listens on the default EventBus. Any USER_SIGN_IN event finishes the screen.
 * Registration starts in onCreate and ends in onDestroy.
 */
package com.briverex.ticker.ui.account.register

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.ActivityRegisterBinding
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Register with phone, SMS code and password; the new account is signed in (the login screen keeps it). */
class RegisterActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(this)[RegisterViewModel::class.java]
        val binding = DataBindingUtil.setContentView<ActivityRegisterBinding>(this, R.layout.activity_register)
        binding.lifecycleOwner = this
        binding.setViewModel(model)
        binding.titleView.setText(R.string.register)
        binding.phoneLayout.actionText.setOnClickListener { model.sendVerifyCode() }
        // Paired with unregister in onDestroy; without it a finished screen would stay a
        // subscriber.
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsChanged(event: SettingsChangedEvent) {
        // Unlike LoginActivity, this screen does not check the event's data, so any sign-in closes
        // it. When it was opened from LoginActivity, that screen receives the same event and
        // stores the user.
        if (event.type == SettingsChangedEvent.USER_SIGN_IN) finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
