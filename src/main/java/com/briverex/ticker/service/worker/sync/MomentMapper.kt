/*
 * Converts moments between the local Moment bean and the WebMoment used by sync, in both
 * directions. copyFromWebMoment overwrites an existing Moment in place and returns it, toMoment
 * builds a new Moment with a new local id, and toWebMoment goes the other way and carries the
 * local id across. The three do not copy the same fields: copyFromWebMoment leaves sourceUuid as
 * it was, and only toMoment supplies a default type.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.nextMomentId

/**
 * Returns the same receiver, so the call can be chained; id, sourceUuid and any field not assigned
 * here keep their local values.
 */
fun Moment.copyFromWebMoment(webMoment: WebMoment): Moment {
    this.name = webMoment.name
    this.note = webMoment.note
    this.image = webMoment.image
    this.uuid = webMoment.uuid
    this.solarDate = webMoment.solarDate
    this.time = webMoment.time
    // The web side holds periodType in another form, converted here with toInt; toWebMoment
    // assigns it back without conversion.
    this.periodType = webMoment.periodType.toInt()
    this.dateType = webMoment.dateType
    this.startDate = webMoment.startDate
    this.deleteAt = webMoment.deleteAt
    this.updateAt = webMoment.updateAt
    this.createAt = webMoment.createAt
    this.pauseAt = webMoment.pauseAt
    this.type = webMoment.type
    this.sourceSolarDate = webMoment.sourceSolarDate

    return this
}

fun WebMoment.toMoment(): Moment {
    val moment = Moment()
    moment.createAt = this.createAt
    moment.updateAt = this.updateAt
    moment.deleteAt = this.deleteAt
    moment.name = this.name
    moment.note = this.note
    moment.image = this.image
    moment.uuid = this.uuid
    moment.solarDate = this.solarDate
    moment.periodType = this.periodType.toInt()
    moment.sourceUuid = this.sourceUuid
    moment.pauseAt = this.pauseAt
    moment.time = this.time
    moment.dateType = this.dateType
    moment.startDate = this.startDate
    // A web moment with no type becomes a countdown.
    moment.type = this.type ?: MomentType.COUNTDOWN
    moment.sourceSolarDate = this.sourceSolarDate
    // The local id comes from the clock at conversion time, kept unique per conversion, not from the server record.
    moment.id = nextMomentId()

    return moment
}

fun Moment.toWebMoment(): WebMoment {
    val webMoment = WebMoment()
    webMoment.createAt= this.createAt
    webMoment.updateAt= this.updateAt
    webMoment.deleteAt= this.deleteAt
    webMoment.name= this.name
    webMoment.note= this.note
    webMoment.image= this.image
    webMoment.uuid= this.uuid
    webMoment.periodType= this.periodType
    webMoment.type= this.type
    // The local id goes into the web copy, while toMoment never reads the web id back.
    webMoment.id= this.id
    webMoment.sourceUuid= this.sourceUuid
    webMoment.solarDate= this.solarDate
    webMoment.startDate= this.startDate
    webMoment.pauseAt= this.pauseAt
    webMoment.time= this.time
    webMoment.dateType= this.dateType
    webMoment.sourceSolarDate= this.sourceSolarDate

    return webMoment
}
