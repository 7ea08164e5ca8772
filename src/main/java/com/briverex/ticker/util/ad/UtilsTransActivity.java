/*
 * A transparent helper activity that shows one ad and hands its lifecycle events to a
 * caller-supplied ActivityCallback. launch stores the callback in a static slot and starts the
 * activity. onCreate moves the callback into a per-instance map, and each lifecycle override
 * forwards to whatever callback that map holds for the instance. On creation it sets up a reward
 * video ad and a native ad, then loads only one of them, switching between the two through a
 * persisted flag. The ad listeners finish the activity on close, click or failure, and onDestroy
 * removes the map entry and dismisses any native ad dialog.
 */
package com.briverex.ticker.util.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd;
import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.dialog.NativeAdDialog;
import com.briverex.ticker.util.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilsTransActivity extends AppCompatActivity {

    /**
     * Every hook has an empty default, so a subclass overrides only the events it needs;
     * interceptTouchEvent returning true consumes the event before the activity sees it.
     */
    public abstract static class ActivityCallback {
        public void onPreCreate(@NonNull UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
        }

        public void onPostCreate(@NonNull UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
        }

        public void onActivityResume(@NonNull UtilsTransActivity activity) {
        }

        public void onActivityPause(@NonNull UtilsTransActivity activity) {
        }

        public void onActivityStop(@NonNull UtilsTransActivity activity) {
        }

        public void onActivityDestroy(@NonNull UtilsTransActivity activity) {
        }

        public void onSaveState(@NonNull UtilsTransActivity activity, Bundle outState) {
        }

        public void onActivityResult2(@NonNull UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
        }

        public void onPermissionsResult(@NonNull UtilsTransActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onActivityStart(@NonNull UtilsTransActivity activity) {
        }

        public boolean interceptTouchEvent(@NonNull UtilsTransActivity activity, MotionEvent ev) {
            return false;
        }

        /**
         * Fired when the reward ad closes, and when the native ad is clicked or closed; failure
         * paths and a reward ad click finish the activity without calling it.
         */
        public void onAdDismissed() {
        }
    }

    /**
     * Single hand-off slot read by the next onCreate. If launch runs twice before the first
     * onCreate, the second callback replaces the first. The first activity then consumes it and
     * clears the slot, so the second activity finds null and finishes at once.
     */
    private static ActivityCallback pendingCallback;

    /**
     * Keyed by activity instance, so several live instances can each keep their own callback; an
     * entry is removed only in onDestroy.
     */
    private static final Map<UtilsTransActivity, ActivityCallback> activeCallbacks =
            new HashMap<>();

    /**
     * Created when the native ad arrives; dismissed on click, close, load failure or destroy.
     */
    NativeAdDialog adDialog;

    public static void launch(@NonNull Activity cxt,
                              Consumer<Intent> configuration,
                              ActivityCallback callback) {
        // A null callback starts nothing, which guarantees that onCreate of a launched instance
        // normally finds a callback.
        if (callback == null) return;
        Intent intent = new Intent(cxt, UtilsTransActivity.class);
        if (configuration != null) {
            configuration.accept(intent);
        }
        cxt.startActivity(intent);
        // Set after startActivity, which still works because startActivity only queues the launch;
        // the new activity's onCreate runs later on the main thread.
        pendingCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no bound callback, or a callback that declines the event, touches follow normal
        // dispatch.
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (callback.interceptTouchEvent(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Zero animations make the activity appear and vanish without a visible transition.
        overridePendingTransition(0, 0);
        // FLAG_NOT_TOUCHABLE stops this window from receiving touch events, so they reach the
        // windows behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // No pending callback, as when the system recreates the activity on its own, means nothing
        // to serve. super.onCreate is still required before finish, or the platform throws.
        if (pendingCallback == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        // Bound before the callback's hooks run, so forwarding works for any lifecycle event that
        // follows.
        activeCallbacks.put(this, pendingCallback);
        pendingCallback.onPreCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        pendingCallback.onPostCreate(this, savedInstanceState);

        // Both ad objects get their listeners before either load starts, so no callback from the
        // ad library is missed.
        initRewardVodAd();
        initNativeAd();

        loadAlternatingAd();

        // Cleared only at the end because the lines above still read it; clearing makes a later
        // onCreate without launch finish immediately.
        pendingCallback = null;
    }

    private static final String nativeAdId = "YOUR_NATIVE_AD_ID";
    private static final String rewardAdId = "YOUR_REWARD_AD_ID";

    // Switches between the reward video ad and the native ad on every call
    private void loadAlternatingAd() {
        // Defaults to true, so the first load on a fresh install is the reward ad. For example, a
        // stored true loads the reward ad and saves false, so the next activity loads the native
        // ad and saves true again.
        boolean isReward = SPUtils.getInstance().getBoolean("utils_key_reward_ad_type",
                true);
        if (isReward) {
            rewardVodAd.loadAd(rewardAdId);
        } else {
            nativeAd.loadAd(nativeAdId);
        }
        // The flag flips whether or not the chosen ad later loads successfully.
        SPUtils.getInstance().put("utils_key_reward_ad_type", !isReward);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCallback callback = activeCallbacks.get(this);
        // Instances that finished early in onCreate have no entry, so they skip the callback and
        // the dialog cleanup.
        if (callback == null) return;
        callback.onActivityDestroy(this);
        activeCallbacks.remove(this);
        // Dismissing here keeps the dialog from outliving the activity that owns it when the
        // activity is destroyed by some path other than the ad listeners.
        if (adDialog != null) adDialog.dismiss();
    }

    @Override
    protected void onPause() {
        // Suppresses the exit animation as well, matching the zero-transition entry in onCreate.
        overridePendingTransition(0,0);
        super.onPause();
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onActivityPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onSaveState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityCallback callback = activeCallbacks.get(this);
        if (callback == null) return;
        callback.onActivityStop(this);
    }

    private ADSuyiRewardVodAdInfo rewardVodAdInfo;
    private ADSuyiRewardVodAd rewardVodAd;

    private void initRewardVodAd() {
        rewardVodAd = new ADSuyiRewardVodAd(this);
        ADSuyiExtraParams params = new ADSuyiExtraParams
                .Builder()
                .nativeAdPlayWithMute(true)
                .build();

        // The mute setting applies to this reward ad instance only.
        rewardVodAd.setLocalExtraParams(params);
        rewardVodAd.setListener(new ADSuyiRewardVodAdListener() {

            @Override
            public void onAdReceive(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                LogUtils.i("onAdReceive...");
                // The ad is shown the moment it arrives; the activity stays open until the close,
                // click or failure callbacks finish it.
                ADSuyiAdUtil.showRewardVodAdConvenient(UtilsTransActivity.this, adSuyiRewardVodAdInfo);
            }

            @Override
            public void onAdExpose(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                // 当激励视频广告展示时被调用
            }

            @Override
            public void onAdClose(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                // 当激励视频广告展示被关闭时被调用
                ActivityCallback callback = activeCallbacks.get(UtilsTransActivity.this);
                // The callback is looked up at close time rather than captured, so a missing entry
                // is simply skipped.
                if (callback != null) callback.onAdDismissed();
                finish();
            }

            @Override
            public void onAdClick(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                // 当激励视频广告展示被点击时被调用
                finish();
            }

            @Override
            public void onReward(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                // 当激励视频广告播放完成，激励被触发时被调用
                LogUtils.i("onReward...");
            }

            @Override
            public void onVideoCache(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                LogUtils.i("onVideoCache...");
            }

            @Override
            public void onVideoComplete(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo) {
                // 当激励视频广告播放完成时被调用
            }

            @Override
            public void onVideoError(ADSuyiRewardVodAdInfo adSuyiRewardVodAdInfo, ADSuyiError adSuyiError) {
                // 当激励视频广告播放出错时被调用
            }

            @Override
            public void onAdFailed(ADSuyiError adSuyiError) {
                // 广告失败回调
                ToastUtils.showShort(getString(R.string.load_ad_failed));
                // The error is logged only when present, but the toast and finish happen either
                // way.
                if (adSuyiError !=null)
                    LogUtils.i("onAdFailed..." + adSuyiError.toString());
                finish();
            }
        });
    }

    private ADSuyiNativeAd nativeAd;

    private void initNativeAd() {
        // Screen width in pixels, used as the requested native ad width.
        int width = getResources().getDisplayMetrics().widthPixels;
        nativeAd = new ADSuyiNativeAd(this);
        ADSuyiExtraParams params = new ADSuyiExtraParams.Builder()
                .adSize(new ADSuyiAdSize(width, 0))
                .build();
        nativeAd.setLocalExtraParams(params);
        nativeAd.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
                // An empty or null result returns without showing anything and without finishing
                // the activity.
                if (list == null || list.isEmpty()) return;

                adDialog =
                        new NativeAdDialog(UtilsTransActivity.this);
                // Only the first ad in the received list is displayed.
                adDialog.showAd(list.get(0));
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo nativeAdInfo) {

            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo nativeAdInfo) {
                // Click is handled like close: the dialog goes, the caller hears onAdDismissed,
                // and the activity finishes.
                if (adDialog != null) adDialog.dismiss();
                ActivityCallback callback = activeCallbacks.get(UtilsTransActivity.this);
                if (callback != null) callback.onAdDismissed();
                finish();
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo nativeAdInfo) {
                if (adDialog != null) adDialog.dismiss();
                ActivityCallback callback = activeCallbacks.get(UtilsTransActivity.this);
                if (callback != null) callback.onAdDismissed();
                finish();
            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
                LogUtils.i("onRenderFailed: " + error.toString());
                finish();
            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                ToastUtils.showShort(getString(R.string.load_ad_failed));
                if (error != null) {
                    LogUtils.i("onAdFailed: " + error.toString());
                    // The error's code from getError is sent to the tracker along with this
                    // activity as context.
                    EventTracker.INSTANCE.trackAdError(UtilsTransActivity.this, error.getError());
                }
                // The dialog may already exist from an earlier receive on this instance, so it is
                // dismissed before finishing.
                if (adDialog != null) adDialog.dismiss();
                finish();
            }
        });
    }
}
