package com.briverex.ticker.util.boottask;

import androidx.compose.runtime.internal.StabilityInferred;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import kotlin.Metadata;

import task.BootTask;

@Metadata(bv = { 1, 0, 3 }, d1 = "\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\u0004\u0010\u0005J\b\u0010\u0003\u001a\u00020\u0002H\u0016¨\u0006\u0006", d2 = { "Lcom/briverex/ticker/util/boottask/h;", "Lr1/c;", "Lkotlin/k2;", "run", "<init>", "()V", "7_6_3_KU_ANRelease" }, k = 1, mv = { 1, 5, 1 })
@StabilityInferred(parameters = 0)
public final class SdkInitTask extends BootTask {
    public static final int stabilityParams = 0;

    @Override
    public void run() {
        //微信 appId appSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.example.countdown.fileprovider");
        //QQ和Qzone appId appKey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.example.countdown.fileprovider");
        //初始化常用库
        UMConfigure.init(getContext(), "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        //打开页面的方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
