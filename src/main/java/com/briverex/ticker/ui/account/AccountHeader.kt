package com.briverex.ticker.ui.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.service.LoginLauncher
import com.briverex.ticker.service.core.impl.AccountServiceHolder

/** The home header's nick: the signed-in user's nick opens the profile; signed out, it offers the sign-in. */
fun Activity.showAccountHeader(nickView: TextView) {
    nickView.text = AccountServiceHolder.currentUser()?.nick ?: getString(R.string.not_signed_in)
    nickView.setOnClickListener {
        if (AccountServiceHolder.isLoggedIn) startActivity(Intent(this, ProfileActivity::class.java))
        else LoginLauncher().startLogin(this)
    }
}
