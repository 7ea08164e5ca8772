package com.briverex.ticker.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002"},
        d2 = {"Lcom/briverex/ticker/activity/q;", "", "7_6_3_KU_ANRelease"},
        k = 1,
        mv = {1, 5, 1}
)
public @interface SourceOnlyMarker {
}
