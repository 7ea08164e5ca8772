/*
 * Shows the change-password form bound to PasswordUpdateViewModel; this activity sets no click
 * listeners, so the form acts only through the bound model.
 */
package com.briverex.ticker.ui.account.update

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.UpdatePasswordBinding

/** Change the password: old, new and again; a success closes the screen. */
class PasswordUpdateActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<UpdatePasswordBinding>(this, R.layout.activity_update_password)
        // Set before the model is bound so LiveData changes reach the views from the first frame.
        binding.lifecycleOwner = this
        binding.titleView.setText(R.string.change_password)
        binding.setViewModel(ViewModelProvider(this)[PasswordUpdateViewModel::class.java])
    }
}
