/*
 * Builds the About screen as an AboutPage with a version label, a feedback email item, a license
 * link and an upgrade check, and connects their clicks to actions. Three handlers open WebActivity
 * with a URL and a title taken from string resources. The upgrade handler asks AppVersionApi for
 * the Android release and compares it with the fixed code 118. onViewCreated relies on the view
 * that onCreateView returns to hold the two policy text views.
 */
package com.briverex.ticker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.WebActivity
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.ui.about.AboutItem
import com.briverex.ticker.ui.about.AboutPage
import com.briverex.ticker.ui.dialog.UpdateDialog
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class AboutFragment: BaseFragment() {
    /**
     * Injected lazily by Koin, so the API is resolved the first time onUpgradeClick runs.
     */
    private val mAppVersionApi: AppVersionApi by inject()

    private fun onUpgradeClick(view: View?) {
        // launchWhenStarted pauses the block while the fragment is below STARTED, and
        // lifecycleScope cancels it on destroy, so no dialog or toast shows on a stopped or
        // destroyed fragment.
        lifecycleScope.launchWhenStarted {
            networkRequest({
                withContext(Dispatchers.IO) {
                    // The call runs on the IO dispatcher; the same 118 is used as the installed
                    // code in the comparison below.
                    mAppVersionApi.checkUpgrade(ClientType.ANDROID, 118)
                }
            }, {
                // Only the first entry is read, and null or empty data shows nothing. Example:
                // versionCode 120 is above 118 and opens UpdateDialog; 118 or lower shows the
                // latest-version toast.
                it.data?.run {
                    if (this.isNotEmpty()) {
                        val appVersion = this[0]
                        if (appVersion.versionCode > 118) {
                            UpdateDialog.showUpdateDialog(requireContext(), appVersion)
                        }else{
                            ToastUtils.showLong(getString(R.string.latest_version))
                        }
                    }
                }
            })
        }
    }
    /**
     * This handler and the two after it differ only in their URL and title strings; the extra keys
     * come from WebActivity's companion, so WebActivity reads them back under the same names.
     */
    private fun onLicenseClick(view: View?){
        val intent = Intent(context, WebActivity::class.java)
        val webExtras= WebActivity
        intent.putExtra(webExtras.urlExtraKey(), getString(R.string.url_license))
        intent.putExtra(webExtras.titleExtraKey(), getString(R.string.open_source_license))
        startActivity(intent)
    }
    private fun onAgreementClick(view: View?){
        val intent = Intent(context, WebActivity::class.java)
        val webExtras= WebActivity
        intent.putExtra(webExtras.urlExtraKey(), getString(R.string.url_agreement))
        intent.putExtra(webExtras.titleExtraKey(), getString(R.string.user_policy))
        startActivity(intent)

    }
    private fun onPrivacyClick(view: View?){
        val intent = Intent(context, WebActivity::class.java)
        val webExtras= WebActivity
        intent.putExtra(webExtras.urlExtraKey(), getString(R.string.url_privacy))
        intent.putExtra(webExtras.titleExtraKey(), getString(R.string.privacy))
        startActivity(intent)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A single resolved color tints every item icon.
        val color = ContextCompat.getColor(mContext, R.color.icon)
        val version = AboutItem()
        // This label is fixed text and is not derived from the 118 used in the upgrade check.
        version.title = "V 7.6.3"
        version.icon = R.drawable.ic_information_outline
        version.iconColor = color
        val upgrade = AboutItem()
        upgrade.title = getString(R.string.check_upgrade)
        upgrade.icon = R.drawable.ic_refresh
        upgrade.iconColor = color
        upgrade.setOnClickListener {
            onUpgradeClick(it)
        }
        // This item gets no click listener; its action is the send intent attached further down.
        val feedback = AboutItem()
        feedback.title = getString(R.string.send_email_to_us)
        feedback.icon = R.drawable.ic_email_outline
        feedback.iconColor = color
        val license = AboutItem()
        license.title = getString(R.string.open_source_license)
        license.icon = R.drawable.ic_github_circle
        license.iconColor = color
        license.setOnClickListener {
            onLicenseClick(it)
        }
        val qqIntent = Intent(Intent.ACTION_SEND)
        qqIntent.type = "message/appdev"
        // EXTRA_EMAIL takes a String array of recipients, so it is wrapped with arrayOf.
        qqIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("appdev@mail.example"))
        feedback.setIntent(qqIntent)
        // Items appear in the order they are added, and create() builds the View that this method
        // returns.
        val aboutPage = AboutPage(context)
            .setNightMode(false)
            .setImage(R.drawable.ic_launcher_shadow)
            .addItem(version)
            .addItem(feedback)
            .addItem(license)
            .addItem(upgrade)
            .create()

        return aboutPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the page built above, so this id must exist in that page's layout,
        // or the lookup returns null and the call fails.
        requireView().findViewById<TextView>(R.id.txt_user_policy).setOnClickListener {
            onAgreementClick(it)
        }
        requireView().findViewById<TextView>(R.id.txt_privacy).setOnClickListener {
            onPrivacyClick(it)
        }
    }

}
