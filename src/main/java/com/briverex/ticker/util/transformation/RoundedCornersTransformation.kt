/*
 * Draws the source into a pooled bitmap of the same size as a rounded rectangle inset by margin,
 * so the corners and margin stay transparent. Radius and margin drive equality, hash and cache
 * key.
 */
package com.briverex.ticker.util.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Clips the image to a rectangle with corners of [radius] px, inset by [margin] px. */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output has the source's size; outWidth and outHeight are not used.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // A pooled bitmap can hold earlier pixels, so it is cleared to transparent before drawing.
        result.eraseColor(0)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the source's own pixels at the same coordinates as the rounded
            // rectangle.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // For example, width 200 with margin 10 draws from x 10 to 190.
        val rect = RectF(
            margin.toFloat(), margin.toFloat(),
            (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat()
        )
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransformation($radius,$margin)".toByteArray())
    }

    override fun equals(other: Any?) =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    override fun hashCode() = "RoundedCornersTransformation".hashCode() + radius * 1000 + margin
}
