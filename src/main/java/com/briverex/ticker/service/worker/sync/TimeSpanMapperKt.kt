/*
 * Converts a WebTimeSpan into a local TimeSpan, copying timing fields and uuid and marking it
 * synced.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.bean.TimeSpan

fun WebTimeSpan.toTimeSpan(): TimeSpan {
  val span = TimeSpan()
  span.duration = this.duration
  span.startAt = this.startAt
  span.finishAt = this.finishAt
  span.uuid = this.uuid
  span.sync = true
  return span
}
