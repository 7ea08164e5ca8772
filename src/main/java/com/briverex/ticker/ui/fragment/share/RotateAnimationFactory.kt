/*
 * Supplies a rotation that turns a view a full circle about its centre every 60 seconds, at
 * constant speed, repeating indefinitely.
 */
package com.briverex.ticker.ui.fragment.share

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

internal object RotateAnimationFactory : () -> RotateAnimation {
    override fun invoke() = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 60_000
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
    }
}
