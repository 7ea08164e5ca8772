/*
 * Wraps the UMRemoteConfig singleton to decide whether an outer-link ad is shown, and opens that
 * link. init loads XML defaults, initializes with the context, enables auto update and registers a
 * listener that activates each fetch and logs the resulting values. shouldShowOuterChainAd
 * combines the remote flag with the timestamp that openOuterChain stores, so the link stays hidden
 * for three days after it is opened.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.UMRemoteConfig
import com.umeng.cconfig.listener.OnConfigStatusChangedListener
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import java.util.Date
import org.joda.time.DateTime

object RemoteConfigManager {
  const val KEY_SHOW_OUTER_CHAIN_AD = "ad_show_outer_chain"
  const val KEY_OUTER_CHAIN_AD_URL = "ad_outer_chain_url"
  const val KEY_OUTER_CHAIN_AD_IMAGE = "ad_outer_chain_image"
  const val KEY_IMAGES = "images"

  /**
   * Holds the epoch milliseconds of the last opening, persisted through PreferenceDelegate; -1
   * means the link was never opened.
   */
  private var lastShowAdDate: Long by PreferenceDelegate("show_outer_ad_date", -1L)

  private class RemoteConfigListener : OnConfigStatusChangedListener {
    // Activates the values that were just fetched; onActiveComplete then logs what the getters
    // return.
    override fun onFetchComplete() {
      val remoteConfig = UMRemoteConfig.getInstance()
      remoteConfig.activeFetchConfig()
      LogUtils.d("updateRemoteConfig", "onFetchComplete")
    }

    override fun onActiveComplete() {
      LogUtils.d("updateRemoteConfig", "new config actived")
      LogUtils.d("updateRemoteConfig", shouldShowOuterChainAd().toString())
      LogUtils.d("updateRemoteConfig", getAdImageUrl().toString())
      LogUtils.d("updateRemoteConfig", getAdUrl().toString())
    }
  }


  private fun initRemoteConfig() {
    UMRemoteConfig.getInstance().setConfigSettings(
      RemoteConfigSettings.Builder()
        .setAutoUpdateModeEnabled(true)
        .build()
    )
    UMRemoteConfig.getInstance().setOnNewConfigfecthed(
      RemoteConfigListener()
    )
  }

  fun getAdImageUrl(): String? {
    return UMRemoteConfig.getInstance().getConfigValue(KEY_OUTER_CHAIN_AD_IMAGE)
  }

  fun getAdUrl(): String? {
    return UMRemoteConfig.getInstance().getConfigValue(KEY_OUTER_CHAIN_AD_URL)
  }

  fun init(context: Context) {
    val remoteConfig = UMRemoteConfig.getInstance()
    remoteConfig.setDefaults(R.xml.cloud_config_parms)
    remoteConfig.init(context)
    initRemoteConfig()
  }

  fun shouldShowOuterChainAd(): Boolean {
    val formLastShowDate = DateTime(lastShowAdDate)
    val now = DateTime.now()
    val shouldShow =
      UMRemoteConfig.getInstance().getConfigValue(KEY_SHOW_OUTER_CHAIN_AD).toBoolean()
    // Example: the link was opened Monday at 10:00. On Wednesday at 10:00 the cutoff, Sunday at
    // 10:00, is earlier, so the result is false. From Thursday at 10:00 on, the remote flag
    // decides.
    return when {
      lastShowAdDate == -1L -> shouldShow
      // While now.minusDays(3) is still before the last opening, the result is false whatever the remote
      // flag says.
      now.minusDays(3) < formLastShowDate -> false
      else -> shouldShow
    }
  }


  fun openOuterChain(url: String?) {
    if (url == null) {
      return
    }
    // The time is saved before the intent starts, so the three-day window begins even if the
    // launch fails. A null url leaves the time unchanged.
    lastShowAdDate = Date().time
    val uri = Uri.parse(url)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    ActivityUtils.startActivity(intent)
    EventTracker.trackOuterChainAdOpened()
  }
}
