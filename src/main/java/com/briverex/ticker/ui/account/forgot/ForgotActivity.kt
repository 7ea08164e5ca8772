/*
 * Shows the forgotten-password form bound to a ForgotViewModel kept for this activity, and sends
 * the SMS-code and submit taps to that model.
 */
package com.briverex.ticker.ui.account.forgot

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.ActivityForgotBinding

/** Reset a forgotten password with an SMS code; a success closes the screen. */
class ForgotActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same model after a configuration change, so typed fields
        // and request state survive rotation.
        val model = ViewModelProvider(this)[ForgotViewModel::class.java]
        val binding = DataBindingUtil.setContentView<ActivityForgotBinding>(this, R.layout.activity_forgot)
        // Without a lifecycle owner, LiveData in the layout bindings would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(model)
        binding.titleText.setText(R.string.reset_password)
        // The action text inside the phone input row asks the model to send the SMS code.
        binding.phoneInput.actionText.setOnClickListener { model.sendVerifyCode() }
        findViewById<View>(R.id.btn_submit).setOnClickListener { model.resetPassword2() }
    }
}
