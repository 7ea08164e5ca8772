package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.ui.dialog.ProgressDialog
import com.briverex.ticker.util.LocaleHelper

/** Base of the app's activities. */
open class BaseActivity2 : AppCompatActivity() {
    private val loadingDialog: ProgressDialog by lazy { ProgressDialog(this) }

    val mFragmentManager: FragmentManager
        get() = supportFragmentManager

    /** The app's default preferences. */
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    /** Resources follow the language preference. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /** Shows the fragment in the layout's fragment_container, in place of the one there. */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /** Shows the activity's progress dialog until dismissLoading. */
    fun showLoading() {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /** Colours the status bar of the activity. */
    fun initSystemBar(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
