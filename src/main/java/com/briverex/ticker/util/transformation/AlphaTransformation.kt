/*
 * Glide transformation that redraws an image at reduced opacity; alpha feeds the cache key,
 * equality and hash, so each opacity is cached separately.
 */
package com.briverex.ticker.util.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Draws the image at [alpha] (0..255) opacity. */
class AlphaTransformation(private val alpha: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source size; outWidth and outHeight are unused.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may still hold old pixels, so it is cleared to transparent first.
        result.eraseColor(0)
        // Out-of-range values are clamped, e.g. 300 draws as 255.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = this@AlphaTransformation.alpha.coerceIn(0, 255) }
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("AlphaTransformation($alpha)".toByteArray())
    }

    override fun equals(other: Any?) = other is AlphaTransformation && other.alpha == alpha

    override fun hashCode() = "AlphaTransformation".hashCode() + alpha
}
