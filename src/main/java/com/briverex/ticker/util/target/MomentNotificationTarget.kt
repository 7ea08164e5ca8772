package com.briverex.ticker.util.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.b_2
import com.bumptech.glide.request.target.o_2
import com.bumptech.glide.request.transition.f_2
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.MomentNotifications
import com.briverex.ticker.util.toBitmap

/**
 * Builds a notification for the moment from whichever image arrives and hands it to the listener.
 * Both overrides below do this, so one notification is sent per call.
 */
class MomentNotificationTarget(
  val moment: Moment,
  val isCounting: Boolean = false,
  private val listener: MomentNotifications.NotificationListener,
) : b_2<Bitmap>() {

  override fun j(resource: Bitmap, transition: f_2<in Bitmap>?) {
    val notification = MomentNotifications.buildNotification(moment, resource, isCounting)
    listener.onNotification(notification)
  }

  override fun a(cb: o_2) {
  }

  override fun p(cb: o_2) {
  }

  override fun m(drawable: Drawable?) {
    super.m(drawable)
    // Converts the drawable to a bitmap so the same builder as the bitmap path can be used.
    val notification = MomentNotifications.buildNotification(moment, drawable!!.toBitmap(), isCounting)
    listener.onNotification(notification)
  }
}
