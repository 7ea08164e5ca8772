/*
 * Runs when a nickname update returns. It writes the new nick into the activity's current user,
 * saves it through the user model, shows it in the nick text view and closes the nick dialog.
 */
package com.briverex.ticker.ui.account

import android.widget.TextView
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.R

internal class UpdateNickCallback(private val activity: ProfileActivity, private val nick: String) :
    (Result<Any>) -> Unit {
    override fun invoke(it: Result<Any>) {
        // store the new nick in the local user record
        activity.currentUser!!.apply {
            // The labelled this takes the callback's nick, not the user's own field.
            this.nick = this@UpdateNickCallback.nick
            activity.userModel.updateUser(this)
        }
        activity.findViewById<TextView>(R.id.tv_nick).text = activity.currentUser!!.nick
        activity.nickDialog.dismiss()
    }

}
