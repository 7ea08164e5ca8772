/*
 * Implements LoginHandler by opening LoginActivity from the given activity with a plain explicit
 * intent that has no extras or flags.
 */
package com.briverex.ticker.service

import android.app.Activity
import android.content.Intent

import com.briverex.ticker.ui.account.login.LoginActivity

import login.LoginHandler

class LoginLauncher: LoginHandler {

    override fun startLogin(context: Activity) {
        val fromIntent = Intent(context, LoginActivity::class.java)
        context.startActivity(fromIntent)
    }
}
