/*
 * Provides one data-binding adapter that loads any Glide-accepted source into an ImageView.
 * Placeholder, error and fallback drawables, target size and caching are all optional. requireAll
 * = false lets a layout set any subset of the attributes.
 */
package ui.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.briverex.ticker.util.GlideUtils

@BindingAdapter(
    "imageUrl",
    "placeholder",
    "error",
    "fallback",
    "loadWidth",
    "loadHeight",
    "cacheEnable",
    requireAll = false
)
fun loadImage(
    view: ImageView,
    source: Any? = null,
    placeholder: Drawable? = null,
    error: Drawable? = null,
    fallback: Drawable? = null,
    width: Int? = -1,
    height: Int? = -1,
    cacheEnable: Boolean? = true
) {
    LogUtils.d("outer isShow -->" + source)
    // Only an explicit false for cacheEnable skips the memory cache and disables disk caching;
    // null or true keeps AUTOMATIC disk caching.
    GlideUtils.requestManager(view)
        .load(source)
        .placeholder(placeholder)
        .error(error)
        .fallback(fallback)
        // -1 is no valid size, so the view's own size is used.
        .override(width ?: -1, height ?: -1)
        .skipMemoryCache(cacheEnable == false)
        .diskCacheStrategy(if (cacheEnable == false) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
        .into(view)
}
