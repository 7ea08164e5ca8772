/*
 * Small view extensions for visibility, width, background colour, and a breathing guide click. The
 * guide helpers play an attention animation until the first click and keep that state in a
 * preference under the given key.
 */
package com.briverex.ticker.util.ext

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AnimationUtils
import com.airbnb.lottie.LottieAnimationView
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R

/**
 * A missing or non-ColorDrawable background yields black.
 */
fun View.backgroundColor(): Int =
    if (background is ColorDrawable) (background as ColorDrawable).color else Color.BLACK

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setBreatheGuideClick(key: String, listener: View.OnClickListener) {
    // Persisted flag: the guide animation runs until the view has been clicked once
    var showGuide: Boolean by PreferenceDelegate(key, true)
    if (showGuide) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.breathing_light))
        setOnClickListener {
            // The flag is cleared before the caller's listener runs. Any later setup with the same
            // key skips the animation.
            showGuide = false
            clearAnimation()
            listener.onClick(it)
        }
    } else {
        setOnClickListener(listener)
    }
}

fun LottieAnimationView.setBreatheGuideClick(key: String, listener: View.OnClickListener) {
    // Persisted flag: the guide animation runs until the view has been clicked once
    var showGuide: Boolean by PreferenceDelegate(key, true)
    if (showGuide) {
        // The Lottie animation loops until the first click cancels it.
        repeatCount = ValueAnimator.INFINITE
        playAnimation()
        setOnClickListener {
            showGuide = false
            cancelAnimation()
            listener.onClick(it)
        }
    } else {
        setOnClickListener(listener)
    }
}

fun View.setWidth(width: Int) {
    // This mutates the existing params, which must be non-null. Assigning them back makes the view
    // lay out again.
    val params = this.layoutParams.apply {
        this.width = width
    }
    this.layoutParams = params
}

fun LottieAnimationView.playAnimationIfNotRunning(){
    // Calling playAnimation on a running animation would restart it from the start.
    if (!isAnimating) playAnimation()
}

fun View.setVisible(visible: Boolean) {
    // False means GONE, which frees the view's space, rather than INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
