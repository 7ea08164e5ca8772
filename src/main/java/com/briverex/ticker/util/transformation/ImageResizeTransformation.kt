/*
 * Caps the longer side of a bitmap at maxSize and keeps the aspect ratio. Equality, hash and cache
 * key all come from maxSize.
 */
package com.briverex.ticker.util.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Scales the image down, keeping its aspect, so that its longer side is at most [maxSize] px. */
class ImageResizeTransformation(private val maxSize: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val longer = maxOf(toTransform.width, toTransform.height)
        // Images already within the limit, or a maxSize of zero or below, pass through untouched.
        if (longer <= maxSize || maxSize <= 0) return toTransform
        // For example, 4000x3000 with maxSize 1000 gives scale 0.25 and a 1000x750 result;
        // coerceAtLeast(1) stops a very thin side from reaching 0.
        val scale = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width * scale).toInt().coerceAtLeast(1),
            (toTransform.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ImageResizeTransformation($maxSize)".toByteArray())
    }

    override fun equals(other: Any?) = other is ImageResizeTransformation && other.maxSize == maxSize

    override fun hashCode() = "ImageResizeTransformation".hashCode() + maxSize
}
