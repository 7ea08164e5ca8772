/*
 * Binds Moment data and simple flags to views through stateless data-binding adapters. These cover
 * visibility toggles, a title split to fit the screen width, and Glide loads of a moment's display
 * image in plain, blurred, circular and Ken Burns forms. The rest set countdown text built by
 * CountdownFormatter, or tint, color and resource values.
 */
package ui.binding

import android.content.res.ColorStateList
import android.text.TextPaint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.flaviofaria.kenburnsview.KenBurnsView
import com.flaviofaria.kenburnsview.RandomTransitionGenerator
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.MomentFunctionButton
import com.briverex.ticker.ui.text.CountdownView
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.ScreenUtils
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.invisible
import com.briverex.ticker.util.ext.show
import com.briverex.ticker.util.transformation.BlurTransformation

/**
 * Calls show() on true and gone() on false. boolean2Visibility differs only by calling invisible()
 * on false.
 */
@BindingAdapter("boolean2Gone")
fun bindBooleanToGone(view: View, boolean: Boolean) {
    if (boolean) {
        view.show()
    } else {
        view.gone()
    }
}

@BindingAdapter("boolean2Visibility")
fun bindBooleanToVisibility(view: View, boolean: Boolean) {
    if (boolean) {
        view.show()
    } else {
        view.invisible()
    }
}

/**
 * Breaks the title onto a second line at the point where it would overflow the available width.
 */
@BindingAdapter("expendedCardTitle")
fun bindExpandedCardTitle(view: TextView, moment: Moment) {
    // Measures with a fresh paint at 22sp rather than the TextView's own paint, so the split
    // assumes that text size.
    val paint = TextPaint()
    paint.textSize = ScreenUtils.spToPx(22f).toFloat()
    val titleWidth = paint.measureText(moment.name)
    // Available width is the screen width minus 88dp on each side; e.g. a 1080px screen at 3x
    // density gives 1080 - 264 - 264 = 552px.
    val maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(88f) - ScreenUtils.dpToPx(88f)
    if (titleWidth > maxWidth) {
        val  lastName = StringBuilder(moment.name)
        // Trims trailing characters until the prefix fits; the prefix length is where the break
        // goes. Only one break is inserted, so any remainder is left to the TextView.
        while (paint.measureText(lastName.toString()) > maxWidth) {
            lastName.deleteCharAt(lastName.length - 1)
        }
        // For example, a 10-character prefix puts the newline before the 11th character of the
        // full name.
        view.text = StringBuilder(moment.name).insert(lastName.length, "\n").toString()
    } else {
        view.text = moment.name
    }
}

@BindingAdapter("avatar")
fun loadAvatar(view: ImageView, url: String) {
    GlideUtils.requestManager(view)
        .load(url)
        .placeholder(R.drawable.default_picture_200)
        .circleCrop()
        .into(view)
}

@BindingAdapter("momentImage")
fun loadMomentImage(view: ImageView, moment: Moment) {
    GlideUtils.requestManager(view)
        .load(getDisplayImage(moment, view.context))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(view)
}

/**
 * Decodes at only 50x50 before BlurTransformation(5), so the blur works on a small bitmap that the
 * view then scales up.
 */
@BindingAdapter("blurMomentImage")
fun loadBlurredMoment(view: ImageView, moment: Moment) {
    GlideUtils.requestManager(view).asBitmap()
        .load(getDisplayImage(moment, view.context))
        .override(50, 50)
        .transform(BlurTransformation(5))
        .into(view)
}

@BindingAdapter("momentCircleImage")
fun loadMomentCircleImage(view: ImageView, moment: Moment) {
    GlideUtils.requestManager(view).load(getDisplayImage(moment, view.context))
        .placeholder(R.drawable.default_picture_200)
        .circleCrop()
        .into(view)
}

/**
 * build() runs twice, once for the log line and once for the text.
 */
@BindingAdapter("momentDays")
fun bindMomentDays(view: TextView, moment: Moment) {
    val builder = CountdownFormatter(view.context)
        .setMoment(moment)
        .setTimeUnitSize(14)
        .setTimeSize(24)
        .setSuffixSize(14)
        .setDropTime(true)
    LogUtils.i(moment.name + builder.build())
    view.text = builder.build()
}


/**
 * Two adapters share the moment attribute; data binding picks the one whose view type matches,
 * CountdownView or KenBurnsView.
 */
@BindingAdapter("moment")
fun bindMomentToCountdown(view: CountdownView, moment: Moment) {
    view.setMoment(moment)
}

@BindingAdapter("moment")
fun bindMomentToKenBurns(view: KenBurnsView, moment: Moment) {
    // Each bind installs a new generator with 30000 ms linear transitions, replacing any earlier
    // one.
    view.setTransitionGenerator(RandomTransitionGenerator(30000L, LinearInterpolator()))
    GlideUtils.requestManager(view).asBitmap()
        .load(getDisplayImage(moment, view.context))
        .override(800, 500)
        .into(view)
}

@BindingAdapter("momentFunctionButtonColor")
fun setFunctionButtonColor(button: MomentFunctionButton, @ColorInt colorId: Int) {
    button.setColor(colorId)
}


/**
 * Uses the same sizes as momentDays but adds setPersistRecurrent(false) and does not log.
 */
@BindingAdapter("publicMomentDays")
fun bindPublicMomentDays(view: TextView, moment: Moment) {
    val builder = CountdownFormatter(view.context)
        .setMoment(moment)
        .setDropTime(true)
        .setTimeUnitSize(14)
        .setTimeSize(24)
        .setSuffixSize(14)
        .setPersistRecurrent(false)
    view.text = builder.build()
}

@BindingAdapter("imageTint")
fun setImageTint(imageView: ImageView, color: Int) {
    val colorStateList = ColorStateList.valueOf(color)
    imageView.setImageTintList(colorStateList)
}

/**
 * Applies to android:src bound to an Int, which is treated as a drawable resource id.
 */
@BindingAdapter("android:src")
fun setImageResourceId(imageView: ImageView, resourceId: Int) {
    imageView.setImageResource(resourceId)
}

/**
 * Null or empty text calls gone(); otherwise the view is shown and its text set.
 */
@BindingAdapter("textAndVisibility")
fun bindTextAndVisibility(view: TextView, text: String?) {
    if (text.isNullOrEmpty()) {
        view.gone()
    } else {
        view.show()
        view.text = text
    }
}

/**
 * show or gone
 */
@BindingAdapter("showOrGone")
fun setShowOrGone(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}
