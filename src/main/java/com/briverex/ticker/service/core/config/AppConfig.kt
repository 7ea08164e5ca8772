package com.briverex.ticker.service.core.config

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R

object AppConfig {
    /** The theme's primary colour, used when no colour can be taken from a picture. */
    val defaultPrimaryColor: Int
        get() = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
}
