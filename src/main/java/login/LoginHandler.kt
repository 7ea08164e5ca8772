package login

import android.app.Activity

/** Opens the sign-in from a screen that needs a signed-in user. */
interface LoginHandler {
    fun startLogin(context: Activity)
}
