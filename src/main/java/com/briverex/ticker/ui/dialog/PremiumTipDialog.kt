/*
 * A premium prompt built on BaseDialog. It shows a centered message, by default the
 * premium_moments_limited string, above a buy button that opens PremiumActivity and then dismisses
 * the dialog.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.util.ScreenUtils

class PremiumTipDialog(
    context: Context,
    @StringRes
    messageRes: Int = R.string.premium_moments_limited
) : BaseDialog(context) {

    init {

        setThemeColor(ContextCompat.getColor(context, R.color.summer_sky))
        setIconRes(R.drawable.icon_premium)

        contentView = TextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            // Converted once to pixels, the same 16dp value pads all four sides.
            val padding = ScreenUtils.dpToPx(16f)

            setPadding(padding, padding, padding, padding)

            setText(messageRes)
            // Full width with wrapped height, so gravity CENTER centres the text across the
            // dialog's width.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        setPositiveButton(R.string.premium_buy_now) {
            // The launch uses the context passed to the constructor, and the dialog is closed
            // right after.
            context.startActivity(Intent(context, PremiumActivity::class.java))
            dismiss()
        }

        setCancelListener(null)
    }
}
