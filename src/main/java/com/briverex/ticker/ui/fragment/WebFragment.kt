/*
 * Hosts a single WebView that loads a URL and shows a progress bar while pages load. newInstance
 * stores the URL and a background color in the arguments. onViewCreated configures the WebView
 * settings and installs the clients, then reads those arguments, loading the URL through the url
 * setter and applying the color. Later assignments to url load the new page directly, and
 * evaluateScript runs JavaScript in the current page.
 */
package com.briverex.ticker.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R

class WebFragment : BaseFragment() {
    companion object {
        /**
         * bgColor defaults to 0, which as an ARGB color int is fully transparent.
         */
        fun newInstance(url: String, bgColor: Int = 0): WebFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("backgroundColor", bgColor)
            val fragment = WebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The setter loads the value only when the view exists. If url is assigned before
     * onCreateView, the value is only stored, and onViewCreated loads from the arguments rather
     * than from this field.
     */
    var url: String = ""
        set(value) {
            view?.findViewById<WebView>(R.id.mWebView)?.loadUrl(value)
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.mWebView).settings
            .javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.mWebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        requireView().findViewById<WebView>(R.id.mWebView).settings.blockNetworkImage = false
        requireView().findViewById<WebView>(R.id.mWebView).settings.allowFileAccess = true
        requireView().findViewById<WebView>(R.id.mWebView).settings.domStorageEnabled = true
        // forceDark is available only from API 29 (Q), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireView().findViewById<WebView>(R.id.mWebView).settings.forceDark = WebSettings.FORCE_DARK_ON
        }
        requireView().findViewById<WebView>(R.id.mWebView).settings.pluginState =
            WebSettings.PluginState.ON
        requireView().findViewById<WebView>(R.id.mWebView).setWebChromeClient(WebChromeClient())
        requireView().findViewById<WebView>(R.id.mWebView).setWebViewClient(
            object : WebViewClient() {
                // Each page start shows the progress bar and each page finish hides it. The
                // fragment's view is looked up on every call, so callbacks that arrive after the
                // view is gone do nothing.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    LogUtils.i("Loading url:$url")
                    this@WebFragment.view?.findViewById<ContentLoadingProgressBar>(R.id.mProgressBar)?.show()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@WebFragment.view?.findViewById<ContentLoadingProgressBar>(R.id.mProgressBar)?.hide()
                }
            }
        )
        // This runs after the clients are set, so the first load already drives the progress bar.
        // An empty or missing url argument leaves the WebView unloaded, and a missing color reads
        // as 0.
        arguments?.apply {
            val url = getString("url", "")
            if (url.isNotEmpty()) {
                this@WebFragment.url = url
            }

            val color = getInt("backgroundColor")
            requireView().findViewById<WebView>(R.id.mWebView).setBackgroundColor(color)
        }
    }

    /**
     * Does nothing when the fragment has no view; otherwise the script's result reaches the
     * callback asynchronously on the main thread.
     */
    fun evaluateScript(script: String, callback: ValueCallback<String>) {
        view?.findViewById<WebView>(R.id.mWebView)?.evaluateJavascript(script, callback)
    }
}
