package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo

/** The dialog a loaded native ad is shown in; the ad SDK draws the ad itself. */
class NativeAdDialog(context: Context) : Dialog(context) {
    fun showAd(adInfo: ADSuyiNativeAdInfo) {
        show()
    }
}
