/*
 * Turns a Glide bitmap load into a moment notification. When the load succeeds, the bitmap is
 * used; when it fails, the error drawable is converted to a bitmap and used instead. Either way,
 * the notification goes to the listener. The size callbacks do nothing.
 */
package com.briverex.ticker.util.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.MomentNotifications
import androidx.core.graphics.drawable.toBitmap

class MomentNotificationTarget(
  val moment: Moment,
  val isCounting: Boolean = false,
  private val listener: MomentNotifications.NotificationListener,
) : BaseTarget<Bitmap>() {

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    // The notification is built from the moment, the loaded bitmap and the isCounting flag given
    // at construction.
    val notification = MomentNotifications.buildNotification(moment, resource, isCounting)
    listener.onNotification(notification)
  }

  override fun getSize(cb: SizeReadyCallback) {
  }

  override fun removeCallback(cb: SizeReadyCallback) {
  }

  override fun onLoadFailed(drawable: Drawable?) {
    super.onLoadFailed(drawable)
    // A failed load still produces a notification, with the error drawable standing in for the
    // picture.
    val notification = MomentNotifications.buildNotification(moment, drawable!!.toBitmap(), isCounting)
    listener.onNotification(notification)
  }
}
