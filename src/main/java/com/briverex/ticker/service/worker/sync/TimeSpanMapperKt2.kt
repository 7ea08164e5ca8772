/*
 * Builds the upload form of a TimeSpan, copying duration and both bounds and linking it to its
 * moment by the moment's uuid instead of by object.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.uitls.UuidGenerator

fun TimeSpan.toWebTimeSpan(): WebTimeSpan {
    val webTimeSpan = WebTimeSpan()
    webTimeSpan.duration = this.duration
    webTimeSpan.startAt = this.startAt
    webTimeSpan.finishAt = this.finishAt

    // Spans stored before uuids existed get one here and are saved again
    if (this.uuid.isNullOrEmpty()) {
        this.uuid = UuidGenerator.generate()
        // Because of this save, converting a span can also write to the repository.
        TimeSpanRepository.save(this)
    }

    webTimeSpan.uuid = this.uuid
    // A span with no linked moment is sent with an empty momentUuid rather than null.
    webTimeSpan.momentUuid = (this.moment.target as Moment?)?.uuid ?: ""

    return webTimeSpan
}
