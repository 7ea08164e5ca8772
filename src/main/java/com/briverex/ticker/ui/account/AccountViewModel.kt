/*
 * Shared sign-in handling for account screens. loginCall receives the login result, takes the
 * first user and passes it to signIn, which reports the sign-in to analytics and posts a
 * SettingsChangedEvent on the default EventBus for other components. Each path through the
 * callback ends by dismissing the current progress dialog, including an empty result and a
 * failure, which also shows the error message as a toast.
 */
package com.briverex.ticker.ui.account

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.ui.dialog.ProgressDialogHolder
import org.greenrobot.eventbus.EventBus

abstract class AccountViewModel(application: Application) : AndroidViewModel(application) {
    fun signIn(user: User) {
        MobclickAgent.onEvent(getApplication<Application>(), "USER_SIGN_IN")
        // The profile is always reported with the provider "WeChat" and the user id as text.
        MobclickAgent.onProfileSignIn("WeChat", user.id.toString())

        EventBus.getDefault().post(
            SettingsChangedEvent(
                SettingsChangedEvent.userSignIn(),
                user
            )
        )

        ProgressDialogHolder.dismissCurrent()
    }

    var loginCall: Api.ResultsCallback<User> = object : Api.ResultsCallback<User> {
        override fun onSuccess(list: kotlin.collections.List<User>) {
            // An empty list counts as no user: the dialog closes and no event is posted.
            if (list.isEmpty()) {
                ProgressDialogHolder.dismissCurrent()

                return
            }

            val user = list[0]
            signIn(user)

            ProgressDialogHolder.dismissCurrent()
        }

        override fun onFailure(error: ResultError) {
            Toast.makeText(getApplication<Application>(), error.message, Toast.LENGTH_SHORT).show()
            ProgressDialogHolder.dismissCurrent()
        }
    }

    /**
     * Lets subclasses turn a string resource id into text through the application context.
     */
    fun Int.getResourceString(): String {
        return getApplication<Application>().getString(this)
    }
}
