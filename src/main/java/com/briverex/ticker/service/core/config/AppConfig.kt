package com.briverex.ticker.service.core.config

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R

object AppConfig {
    /** The theme's primary colour, used when no colour can be taken from a picture. */
    val defaultPrimaryColor: Int
        get() = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)

    /** The app's theme colour: set at start (ThemeColorBootTask) and by the settings' colour picker. */
    var themeColor: Int = ContextCompat.getColor(Utils.getApp(), R.color.black_space_shuttle)

    /** The list widget's title bar takes the theme colour. */
    val listTitleColor: Int
        get() = themeColor

    /** The colour of the moment-sharing box dialogs. */
    val MOMENT_BOX_COLOR: Int
        get() = ContextCompat.getColor(Utils.getApp(), R.color.moment_box)

    /** The content view of the activity on top, where pickers are shown. */
    val rootView: ViewGroup?
        get() = ActivityUtils.getTopActivity()?.findViewById(android.R.id.content)
}
