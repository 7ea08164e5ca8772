package com.briverex.ticker.util

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** A request of the app's image loader. */
typealias GlideRequest<T> = RequestBuilder<T>

/** Entry points of the app's image loader; each gives Glide's request manager. */
object GlideUtils {
    fun with(context: Context): RequestManager = Glide.with(context)

    fun with(view: View): RequestManager = Glide.with(view)

    fun requestManager(context: Context): RequestManager = Glide.with(context)

    fun requestManager(view: View): RequestManager = Glide.with(view)

    fun glideWith(view: View): RequestManager = Glide.with(view)
}
