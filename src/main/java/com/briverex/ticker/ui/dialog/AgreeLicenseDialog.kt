/*
 * Shows a license-agreement dialog that only the agree and disagree buttons can close, and opens
 * the user policy and privacy pages in WebActivity. onCreate inflates the layout and blocks
 * back-press and outside-tap dismissal. It then swaps the license text's link spans for copies
 * drawn without underline. Each button reports its choice to the optional listener before
 * dismissing. The two policy labels each start WebActivity with a URL and title taken from string
 * resources.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.briverex.ticker.R
import com.briverex.ticker.activity.WebActivity

class AgreeLicenseDialog(context: Context, val listener: AgreementListener?) :
    Dialog(context) {

    /**
     * Receives true from the agree button and false from the disagree button, just before the
     * dialog dismisses.
     */
    interface AgreementListener {
        fun onAgreementResult(agreed: Boolean)
    }

    /**
     * 删除TextView中的URLSpan下划线
     */
    private fun replaceUrlSpans(textView: TextView) {
        val text = textView.text
        // The text is copied into a SpannableString so its spans can be removed and added; text
        // with no URLSpan is set back with no changes.
        val spannable = SpannableString(text)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            // Start and end are read before removeSpan so the replacement covers the same
            // character range.
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val newSpan = URLSpanNoUnderline(span.url)
            spannable.setSpan(newSpan, start, end, 0)
        }
        textView.text = spannable
    }


    /**
     * 去掉下划线
     */
    private inner class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // The base ClickableSpan styling keeps the link colour and turns underline on, so
            // underline is cleared only after it runs.
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 不显示下划线
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agree_license, null)
        setContentView(view)

        // With both set, neither back press nor outside taps close the dialog, so closing is left
        // to the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The cast throws if the layout has no view with this id.
        val textView = findViewById<TextView>(R.id.txt_view_license) as TextView
        replaceUrlSpans(textView)

        findViewById<MaterialButton>(R.id.btn_agree)!!.setOnClickListener {
            // With a null listener the dialog just closes and no result is reported.
            listener?.onAgreementResult(true)
            dismiss()
        }

        findViewById<MaterialButton>(R.id.btn_disagree)!!.setOnClickListener {
            listener?.onAgreementResult(false)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_user_policy)!!.setOnClickListener {
            // The dialog stays open underneath while the web page is shown.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(
                WebActivity.urlExtraKey(),
                context.getString(R.string.url_agreement)
            )
            intent.putExtra(
                WebActivity.titleExtraKey(),
                context.getString(R.string.user_policy)
            )
            context.startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_privacy)!!.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(
                WebActivity.urlExtraKey(),
                context.getString(R.string.url_privacy)
            )
            intent.putExtra(
                WebActivity.titleExtraKey(),
                context.getString(R.string.privacy)
            )
            context.startActivity(intent)
        }
    }
}
