package com.briverex.ticker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import androidx.annotation.Nullable;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014R\u0018\u0010\t\u001a\u0004\u0018\u00010\u00068\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\b\u00a8\u0006\f"},
        d2 = {"Lcom/briverex/ticker/activity/VideoADActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/k2;", "onCreate", "Lcom/qq/e/ads/rewardvideo/RewardVideoAD;", "a", "Lcom/qq/e/ads/rewardvideo/RewardVideoAD;", "rewardVideoAD", "<init>", "()V", "7_6_3_KU_ANRelease"},
        k = 1,
        mv = {1, 5, 1}
)
public final class VideoADActivity extends AppCompatActivity {

    @Nullable
    private RewardVideoAD rewardVideoAD;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

    }
}
