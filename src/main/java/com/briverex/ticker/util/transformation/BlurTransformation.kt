/*
 * Blurs a Glide bitmap cheaply. transform shrinks the source by the sampling step, unpacks the
 * pixels into an int array, and runs three horizontal-then-vertical box blur passes through
 * boxBlur. It then writes the pixels back and scales the result up to the source size. The equals,
 * hashCode and cache key all derive from radius and sampling, so Glide treats equal settings as
 * the same transformation.
 */
package com.briverex.ticker.util.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by [sampling], box-blurred three times with [radius] px
 * (which approaches a gaussian blur), and scaled back up.
 */
class BlurTransformation(private val radius: Int, private val sampling: Int = 1) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of zero or below acts as 1, which keeps the division below from failing.
        val step = sampling.coerceAtLeast(1)
        // Keeps at least one pixel; for example, width 3 with step 4 gives 0, which becomes 1.
        val w = (toTransform.width / step).coerceAtLeast(1)
        val h = (toTransform.height / step).coerceAtLeast(1)
        // The mutable ARGB_8888 copy lets setPixels write back, and gives boxBlur 8-bit channels
        // to unpack.
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.coerceAtLeast(0)
        // Three box passes in each direction approach a gaussian blur; a negative radius becomes
        // 0, which leaves the pixels unchanged.
        repeat(3) {
            boxBlur(pixels, w, h, r, horizontal = true)
            boxBlur(pixels, w, h, r, horizontal = false)
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        // With step 1 the blurred copy is already at source size, so it is returned as it is.
        return if (step == 1) small else Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    /** One pass of a running-sum box blur over each row (or column) of [pixels]. */
    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        if (r == 0) return
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        for (l in 0 until lines) {
            // The row or column is copied out first, because pixels is overwritten while the
            // window still reads the old values.
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            val sums = LongArray(4)
            fun add(c: Int, sign: Int) {
                sums[0] += sign * (c ushr 24).toLong(); sums[1] += sign * (c shr 16 and 0xFF).toLong()
                sums[2] += sign * (c shr 8 and 0xFF).toLong(); sums[3] += sign * (c and 0xFF).toLong()
            }
            // Seeds the window with edge clamping; for r = 2 at i = 0 the sums hold line[0] three
            // times, plus line[1] and line[2].
            for (i in -r..r) add(line[i.coerceIn(0, length - 1)], 1)
            val n = 2 * r + 1
            for (i in 0 until length) {
                // Each channel's average stays in 0..255, so shifting it back into its own byte
                // rebuilds the ARGB int; n is 3 when r is 1.
                val c = ((sums[0] / n).toInt() shl 24) or ((sums[1] / n).toInt() shl 16) or
                    ((sums[2] / n).toInt() shl 8) or (sums[3] / n).toInt()
                pixels[if (horizontal) l * w + i else i * w + l] = c
                // Slides the window one step: drops the pixel at i - r and adds the one at i + r +
                // 1, both clamped to the line's ends.
                add(line[(i - r).coerceIn(0, length - 1)], -1)
                add(line[(i + r + 1).coerceIn(0, length - 1)], 1)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray())
    }

    override fun equals(other: Any?) =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "BlurTransformation".hashCode() + radius * 1000 + sampling
}
