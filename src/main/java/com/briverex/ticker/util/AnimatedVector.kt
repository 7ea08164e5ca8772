package com.briverex.ticker.util

import android.graphics.drawable.Animatable
import android.widget.ImageView

/** Plays the image's animated vector, if it shows one. */
fun ImageView.startAnimatedVector() {
    (drawable as? Animatable)?.start()
}
