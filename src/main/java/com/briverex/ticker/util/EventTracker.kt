package com.briverex.ticker.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.User
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.BuildConfig
import tracking.Tracker

/**
 * The app's named analytics events, all handed to the event tracker that AnalyticsBootTask starts.
 * A debug build tracks nothing.
 */
object EventTracker {

    private const val SOURCE_KEY = "source"
    private const val DEFAULT_SOURCE = "app"

    fun isTrackingAllowed(context: Context): Boolean = !BuildConfig.DEBUG

    fun defaultSource(): String = DEFAULT_SOURCE

    /** The source of events sent from a widget. */
    fun sourceName(): String = "widget"

    fun defaultParams(): Map<String, String> = mapOf(SOURCE_KEY to DEFAULT_SOURCE)

    fun onEvent(context: Context, name: String, additionalData: Map<String, String> = emptyMap()) {
        if (!isTrackingAllowed(context)) return
        Tracker.onEvent(name, additionalData)
    }

    fun logEvent(context: Context, name: String, params: Map<String, String>) = onEvent(context, name, params)

    fun track(context: Context, name: String) = onEvent(context, name)

    fun trackEvent(context: Context, name: String, source: String? = null) =
        onEvent(context, name, if (source == null) emptyMap() else mapOf(SOURCE_KEY to source))

    fun track(context: Context, media: Media, user: User?) =
        onEvent(context, "PICK_MEDIA", mapOf("type" to media.type.name, "signed_in" to (user != null).toString()))

    fun trackMoment(context: Context, moment: Moment) =
        onEvent(context, "CHANGE_COUNTDOWN_FORMAT", mapOf("type" to moment.type.name))

    fun onMomentChanged(context: Context, moment: Moment) = trackMoment(context, moment)

    fun trackUpdate(context: Context, moment: Moment) =
        onEvent(context, "ENABLE_NOTIFICATION", mapOf("type" to moment.type.name))

    fun onMomentArchived(context: Context, moment: Moment) =
        onEvent(context, "ARCHIVE_MOMENT", mapOf("type" to moment.type.name))

    fun trackLabel(context: Context, label: Label) = onEvent(context, "SELECT_LABEL", mapOf("label" to label.name))

    fun labelAdded(context: Context, name: String) = onEvent(context, "ADD_LABEL", mapOf("label" to name))

    fun labelRenamed(context: Context, oldName: String, newName: String) =
        onEvent(context, "RENAME_LABEL", mapOf("from" to oldName, "to" to newName))

    fun trackPhotoSave(context: Context, url: String) = onEvent(context, "SAVE_PHOTO")

    fun trackFoldNotification(context: Context, fold: Boolean) =
        onEvent(context, "FOLD_NOTIFICATION", mapOf("fold" to fold.toString()))

    fun trackAdError(context: Context, error: String?) =
        onEvent(context, "AD_ERROR", mapOf("error" to error.orEmpty()))

    fun trackOuterChainAdOpened() = onEvent(Utils.getApp(), "OUTER_CHAIN_AD_OPENED")
}
