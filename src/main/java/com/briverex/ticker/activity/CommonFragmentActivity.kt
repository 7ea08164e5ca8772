/*
 * Hosts one of three screens in a single activity, chosen by an integer extra that the companion
 * start helper sets: 2 (also the default) shows the about fragment, 3 the preferences fragment and
 * 4 the numerals typeface fragment with its own title. At startup onCreate launches a coroutine
 * that compares a value derived from the app's signing certificate with the result of C().s() and
 * ends the process on mismatch. onSaveInstanceState stores the class names of attached fragments,
 * and onCreate reads them back so a recreated activity skips adding a fragment the framework
 * already restored.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.briverex.ticker.R
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.ui.fragment.AboutFragment
import com.briverex.ticker.ui.fragment.NumeralsFontFragment
import com.briverex.ticker.ui.fragment.SettingsFragment2
import com.briverex.ticker.util.C
import com.briverex.ticker.util.PendingIntentHelper
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CommonFragmentActivity : BaseActivity2() {
    private val mAboutFragment: AboutFragment by lazy { AboutFragment() }
    private val mPreferencesFragment: SettingsFragment2 by lazy { SettingsFragment2() }
    private val mFontFragment: NumeralsFontFragment by lazy { NumeralsFontFragment() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // With a single fragment attached the activity finishes directly instead of handing the
        // press to the default back handling.
        if (mFragmentManager.fragments.size == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_fragment)
        // Exit when the app signature does not match the expected one
        lifecycleScope.launch(Dispatchers.Main) {
            val key = PendingIntentHelper
            // Takes the first signature MD5, hashes that text with MD5 again, then Base64-encodes
            // the hex string; Base64.DEFAULT appends a trailing newline, so the comparison value
            // has to carry it too.
            val signatureMd5 = AppUtils.getAppSignaturesMD5()[0]
            var token = EncryptUtils.encryptMD5ToString(signatureMd5)
            token = Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val s = C().s()
            if (s != token) {
                System.exit(0)
            }
        }
        initSystemBar(this, AppConfig.themeColor)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(AppConfig.themeColor)
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        setSupportActionBar(toolbar)
        var array: Array<String>? = null
        if (savedInstanceState != null) {
            array = savedInstanceState.getStringArray("fragments")
        }
        // array ends non-null and empty when there is no saved state or no saved list, so every
        // contains check below then lets the fragment be added.
        if (array == null) {
            array = arrayOf<String>()
        }
        // A missing extra falls back to 2, the about screen; any value other than 2, 3 or 4 adds
        // no fragment.
        when (intent.getIntExtra("EXTRA_TYPE", 2)) {
            2 -> if (!array.contains(mAboutFragment.javaClass.name)) {
                replaceFragment(mAboutFragment)
            }
            3 -> if (!array.contains(mPreferencesFragment.javaClass.name)) {
                replaceFragment(mPreferencesFragment)
            }
            4 -> {
                setTitle(getString(R.string.change_numerals_typeface))
                if (!array.contains(mFontFragment.javaClass.name)) {
                    replaceFragment(mFontFragment)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val transaction = supportFragmentManager
        val fragments = transaction.fragments
        // These names are matched against javaClass.name in onCreate, so the "fragments" key and
        // the use of class names must stay in step there.
        outState.putStringArray(
            "fragments", fragments.map { it.javaClass.name }.toTypedArray()
        )
    }

    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"
        /**
         * Callers pass 2, 3 or 4 as type to pick the screen that onCreate shows.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, CommonFragmentActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            })
        }
    }
}
