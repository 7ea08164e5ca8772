package com.briverex.ticker.util

import android.content.Context
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment

/**
 * What the image loader shows for [moment]: its own picture, or the bundled default picture when
 * it has none.
 */
@Suppress("UNUSED_PARAMETER")
fun getDisplayImage(moment: Moment, context: Context): Any =
    if (moment.image.isNullOrEmpty()) R.drawable.default_picture else moment.image
