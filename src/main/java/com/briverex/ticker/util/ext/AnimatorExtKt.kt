/*
 * Extension functions that animate a view's colours, rotation and alpha. The colour helpers each
 * build a ValueAnimator with ArgbEvaluator that runs from the given start colour, or the view's
 * current one when from is null, to the target, and they apply every frame. The rotation and fade
 * helpers drive the view's ViewPropertyAnimator instead. Each call starts its animation at once
 * and returns nothing, so callers cannot cancel it through these functions.
 */
package com.briverex.ticker.util.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

/**
 * 背景色渐变
 */
fun View.animateBackgroundColor(from: Int? = null, to: Int, duration: Long = 1000L) {
    val colorAnim =
        ValueAnimator.ofObject(ArgbEvaluator(), from ?: backgroundColor(), to).apply {
            this.duration = duration
            addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        }
    colorAnim.start()
}


/**
 * 字体色渐变
 */
fun TextView.animateTextColor(from: Int? = null, to: Int, duration: Long = 1000L) {
    val colorAnim =
        ValueAnimator.ofObject(ArgbEvaluator(), from ?: currentTextColor, to).apply {
            this.duration = duration
            addUpdateListener { setTextColor(it.animatedValue as Int) }
        }
    colorAnim.start()
}


/**
 * tintColor 渐变
 */
fun ImageView.animateTintColor(from: Int? = null, to: Int, duration: Long = 1000L) {
    // When from is null and no tint list is set, the animation starts from -1.
    val colorAnim =
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            from ?: (imageTintList?.defaultColor ?: -1),
            to
        ).apply {
            this.duration = duration
            // Each frame replaces the tint with a single-colour list, so any per-state colours in
            // the old list are dropped.
            addUpdateListener { imageTintList = ColorStateList.valueOf(it.animatedValue as Int) }
        }
    colorAnim.start()
}

fun View.rotate(angle: Float) {
    // animate() returns the view's shared animator, so clearing the listener stops a leftover
    // fadeIn or fadeOut callback from firing again.
    animate().rotation(angle).setInterpolator(DecelerateInterpolator()).setListener(null)
}


fun View.fadeIn(startDelay: Long = 0L, adapter: AnimatorListenerAdapter? = null) {
    show()
    // Alpha is reset to 0 first so the fade always starts fully transparent, even if the view was
    // partly visible.
    alpha = 0f
    this
        .animate()
        .setStartDelay(startDelay)
        .alpha(1f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Only onAnimationEnd is forwarded to the caller's adapter; its other callbacks
                // are never called.
                adapter?.onAnimationEnd(animation)
                alpha = 1f
            }
        })
}

fun View.fadeOut(startDelay: Long = 0L, adapter: AnimatorListenerAdapter? = null) {
    show()
    alpha = 1f
    this
        .animate()
        .setStartDelay(startDelay)
        .alpha(0f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                adapter?.onAnimationEnd(animation)
                // gone() runs after the caller's adapter has been notified.
                gone()
            }
        })
}
