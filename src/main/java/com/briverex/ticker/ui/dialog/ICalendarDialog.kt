package com.briverex.ticker.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.api.service.ICalendarTokenApi
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The iCalendar subscription of the user's moments. The feed belongs to the signed-in account: each
 * time the dialog opens it asks the server for the user's calendar token and shows the feed's link;
 * signed out, it asks for a sign-in.
 */
class ICalendarDialog(context: Context) : AlertDialog(context), KoinComponent {
    private val tokenApi: ICalendarTokenApi by inject()
    private var scope = MainScope()

    init {
        setMessage(context.getString(R.string.ics_sign_in_first))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> }
    }

    override fun onStart() {
        super.onStart()
        if (!AccountServiceHolder.isLoggedIn) return setMessage(context.getString(R.string.ics_sign_in_first))
        setMessage(context.getString(R.string.ics_loading))
        scope = MainScope()
        scope.launch {
            networkRequest({ tokenApi.getToken() }, {
                // The feed of the user whose calendar token this is, on the app's server.
                val link = context.getString(R.string.server_host) + "/api/v1/ics/" + it.data[0] + ".ics"
                setMessage(context.getString(R.string.ics_link, link))
            }, { error ->
                scope.launch { setMessage(error.message) }
            })
        }
    }

    override fun onStop() {
        scope.cancel()
        super.onStop()
    }
}
