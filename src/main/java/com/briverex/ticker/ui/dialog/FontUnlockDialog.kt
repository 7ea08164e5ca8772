/*
 * Builds a premium-themed dialog with a centred message saying that watching an ad unlocks the
 * font and that upgrading to premium lifts the ad limit, plus a button that opens the premium
 * purchase screen.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.util.ScreenUtils

class FontUnlockDialog(context: Context) : BaseDialog(context) {

    init {
        this.setThemeColor(ContextCompat.getColor(context, R.color.summer_sky))
        this.setIcon(R.drawable.icon_premium)

        // The message fills the dialog's width and wraps its height, and its 16 dp padding is
        // converted to pixels so the spacing looks the same on every screen density.
        val textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            val pad = ScreenUtils.dpToPx(16f)
            setPadding(pad, pad, pad, pad)
            text = "观看广告以解锁字体，升级高级版可解除广告限制"
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        this.setCustomView(textView)
            // Opens PremiumActivity from the dialog's context and then dismisses the dialog, so
            // the dialog does not stay open behind the new screen.
            this.setPositiveButton(R.string.premium_buy_now) { view ->
                context.startActivity(Intent(context, PremiumActivity::class.java))
                this.dismiss()
            }
    }
}
