// Stand-in for ADSuyiNativeAd of the ADSuyi ad SDK (not served here): no ad network, so every load reports a failure.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd {
    private final Activity activity;
    private ADSuyiExtraParams extraParams;
    private ADSuyiNativeAdListener listener;

    public ADSuyiNativeAd(Activity activity) {
        this.activity = activity;
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setListener(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only ever posts onAdFailed, unlike the SDK, which requests an ad for posId and can deliver
     * one.
     */
    public void loadAd(String posId) {
        final ADSuyiNativeAdListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> target.onAdFailed(new ADSuyiError(-1, "no ad for " + posId + ": no ad network in this build")));
    }
}
