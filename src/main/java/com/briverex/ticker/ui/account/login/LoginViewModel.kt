package com.briverex.ticker.ui.account.login

import android.app.Application
import com.briverex.ticker.ui.account.AccountViewModel

/** The password login screen's model (activity_login); the screen itself is not in the tree. */
class LoginViewModel(application: Application) : AccountViewModel(application)
