package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R

/**
 * The premium page: what membership unlocks. No billing service is rebuilt here, so upgrading is
 * refused and the account stays unpaid.
 */
class PremiumActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        findViewById<android.view.View>(R.id.btn_upgrade).setOnClickListener {
            Toast.makeText(this, R.string.purchase_unavailable, Toast.LENGTH_SHORT).show()
        }
        findViewById<android.view.View>(R.id.img_close).setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_FEATURE = "feature"

        /** The feature that sent the user here, passed as an extra. */
        fun defaultFeature() = 0

        fun fromLockScreen() = 1

        fun fromOverlapWindow() = 2

        fun sharedFeature() = 3

        fun callActivity(context: Context, feature: Int = defaultFeature()) {
            val intent = Intent(context, PremiumActivity::class.java).putExtra(EXTRA_FEATURE, feature)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** A feature only members have: opens this page for it. */
        fun Context.showFeature(feature: Int) = callActivity(this, feature)

        /** Explains how to unlock a feature: the positive button runs unlock, the other opens this page. */
        fun Context.showFeature(feature: Int, @StringRes message: Int, unlock: () -> Unit) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> unlock() }
                .setNeutralButton(R.string.upgrade_premium) { _, _ -> callActivity(this, feature) }
                .show()
        }
    }
}
