/*
 * Sets app-wide Glide defaults when Glide initializes: a 30 MiB bitmap pool, debug logging, a 200
 * MiB disk cache in internal cache storage, and request options that apply to every load unless
 * that load overrides them.
 */
package com.briverex.ticker.util

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.briverex.ticker.R

@GlideModule
class MyAppGlideModule: AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setBitmapPool(LruBitmapPool(30 * 1024 * 1024L)
        )
        builder.setLogLevel(Log.DEBUG)
        // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but drops
        // alpha. ALL caches both the source data and the transformed results.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_picture)
            .error(R.drawable.default_picture)
        )
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024L))
    }
}
