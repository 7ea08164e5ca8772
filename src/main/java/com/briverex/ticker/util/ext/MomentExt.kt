/*
 * Extension helpers for the Moment type cover sorting, id and uuid assignment, year counting,
 * display text, time progress, image colour and navigation. Text builders nest: dateText and
 * eventDateText prefix anniversaryText, which uses countAnniversaryYears, and dateRangeText falls
 * back to eventDateText. sourceDateTime and targetDateTime give an instant at local midnight when
 * a moment has no time. nextMomentId keeps a file-level counter under a lock, so ids rise within
 * one process.
 */
package com.briverex.ticker.util.ext

import android.content.Context
import android.view.View
import androidx.palette.graphics.Palette
import com.blankj.utilcode.util.Utils
import com.nlf.calendar.Solar
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.service.core.uitls.UuidGenerator
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.util.GlideRequest
import com.briverex.ticker.util.GlideUtils
import com.briverex.ticker.util.formatWithPattern
import com.briverex.ticker.util.getDisplayImage
import com.briverex.ticker.util.misc.AscendingMomentComparator
import com.briverex.ticker.util.misc.DescendingMomentComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.Period
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * mode 0: by position, mode 2: descending comparator, otherwise ascending comparator
 */
fun MutableList<Moment>.sortMoments(mode: Int) {
    when (mode) {
        // Sorting by position only runs with two or more elements; sortBy is stable, so ties keep
        // their order.
        0 -> if (size > 1) {
            sortBy { it.position }
        }
        2 -> sortWith(DescendingMomentComparator())
        else -> sortWith(AscendingMomentComparator())
    }
}

fun MutableList<Moment>.sortMomentsByPreference(context: Context) {
    // The KEY_SORT_MODE preference defaults to 1, which falls to the ascending comparator branch.
    val sortMode by PreferenceDelegate("KEY_SORT_MODE", 1)
    sortMoments(sortMode)
}

/**
 * Last id handed out, shared by every nextMomentId call; starting at 0 makes the first call return
 * the clock value.
 */
private var lastMomentId = 0L

/** A local moment id from the clock, above every id given before, so moments made together keep their own. */
@Synchronized
fun nextMomentId(): Long {
    val now = System.currentTimeMillis()
    // Two calls in the same millisecond at 1000 yield 1000 then 1001, and a clock that steps back
    // still yields last + 1.
    lastMomentId = if (now > lastMomentId) now else lastMomentId + 1
    return lastMomentId
}

fun Moment.assignUuid() {
    // When logged in, the current user's id is appended to the generated uuid; the !! relies on
    // isLoggedIn being true.
    uuid = if (AccountServiceHolder.isLoggedIn) {
        UuidGenerator.generate() + AccountServiceHolder.currentUser()!!.id
    } else {
        UuidGenerator.generate()
    }
}

/**
 * 计算纪念日年数
 */
fun Moment.countAnniversaryYears(): Int {
    if (!isAnniversary) {
        return 0
    }

    val from = sourceSolarDate
    // Solar moments count whole years from the source date to today's midnight; other date types
    // subtract lunar years of sourceSolarDate and of solarDate, minus one.
    val years = if (dateType == 0) {
        val now = LocalDate.now()
        val birth = from.toDateTimeAtStartOfDay()
        val now_ = now.toDateTimeAtStartOfDay()
        val span = Period(birth, now_)
        abs(span.years)
    } else {
        val birth = from.toLunar()
        val today = solarDate.toSolar()
        val todayYear = today.lunar.year
        todayYear - birth.year - 1
    }
    // Negative counts become 0, so a source date later than solarDate shows no years.
    return if (years >= 0) {
        years
    } else {
        0
    }
}

/**
 * 生日文本
 */
fun Moment.anniversaryText(appendSuffix: Boolean = true): String {
    if (!isAnniversary) {
        return ""
    }
    var years = countAnniversaryYears()
    // Mode 1 adds one year, so 23 counted years on a birthday reads "24周岁".
    if (anniversaryMode == 1) {
        years += 1
    }
    return StringBuilder().apply {
        append(years)

        if (appendSuffix) {
            append(ageSuffix())
        }
    }.toString()
}

fun Moment.ageSuffix(): String = when {
    type == MomentType.BIRTHDAY -> "周岁"
    type == MomentType.ANNIVERSARY -> "周年"
    else -> ""
}

/**
 * Formatted solar month and day, only for birthdays with anniversary mode 1
 */
fun Moment.solarMonthDay(): String {
    if (type == MomentType.BIRTHDAY && anniversaryMode == 1)
        // The pattern comes from an app string resource, so its output depends on that resource.
        return solarDate.toString(Utils.getApp().getString(R.string.format_mm_dd_2))
    return ""
}

/**
 * @return 时间进度百分比
 */
fun Moment.timeProgressPercent(passed: Boolean = true): Int {
    val startDateTime = this.startDate.toDateTimeAtStartOfDay()
    val endDateTime = targetDateTime()
    val now = DateTime.now()
    val max = if (startDateTime.isBefore(endDateTime)) endDateTime else startDateTime
    val min = if (startDateTime.isBefore(endDateTime)) startDateTime else endDateTime
    // Before min is reached the result is 100. With min at day 0, max at day 10 and now at day 4,
    // it is (10 − 4) / 10 × 100 = 60.
    val percent = if (min.isBeforeNow) {
        // Joda intervals run forwards: (max - now) / (max - min), as the ratio reads (0 once past).
        (Interval(now, maxOf(now, max)).toDuration().millis.toFloat() / Interval(min, max).toDuration().millis * 100).roundToInt()
    } else {
        100
    }
    // passed = false returns the complement, 40 in the example above.
    return if (passed) {
        percent
    } else {
        100 - percent
    }
}

/**
 * @return 日期范围文本
 */
fun Moment.dateRangeText(): String {
    // Moments that are not TIME_PROGRESS, or that have no start date, use eventDateText with the
    // weekday.
    return if (type != MomentType.TIME_PROGRESS || startDate == null) {
        eventDateText(true)
    } else {
        StringBuilder().apply {
            val startDate = startDate.toDateTimeAtStartOfDay()
            val targetDate = targetDateTime()
            val max = if (startDate.isBefore(targetDate)) {
                targetDate
            } else {
                startDate
            }

            val min = if (startDate.isBefore(targetDate)) {
                startDate
            } else {
                targetDate
            }

            // Years and months are compared on the ordered min and max, but the text prints
            // startDate first and targetDate second, as stored.
            val targetYear = max.toString("yyyy")
            val targetMonth = max.toString("MM")

            val startYear = min.toString("yyyy")
            val startMonth = min.toString("MM")
            append(startDate.toString("yyyy年MM月dd日"))
            append(" - ")
            // Different years print the target year; the same year with a different month prints
            // "MM月dd日"; the same month prints only "dd日".
            if (targetYear != startYear) {
                append(targetDate.toString("yyyy年MM月dd日"))
                // a different year shows the full target date without the time
                return@apply
            } else {
                if (targetMonth != startMonth) {
                    append(targetDate.formatWithPattern("MM月dd日"))
                } else {
                    append(targetDate.formatWithPattern("dd日"))
                }
            }
            if (time != null) {
                append(" ")
                append(time.toHourMinuteString())
            }
        }.toString()
    }
}

/**
 * @return 格式化后日期文本
 */
fun Moment.dateText(
    withWeek: Boolean = false,
    useSolar: Boolean = false,
    withAnniversary: Boolean = false
): String {
    return StringBuilder().apply {
        if (withAnniversary) {
            val text = anniversaryText()
            if (text.isNotEmpty()) {
                append(text).append("·")
            }
        }

        // Solar moments, or a forced solar view, show sourceSolarDate; other date types show the
        // lunar form of that same day.
        if (dateType == 0 || useSolar) {
            append(sourceSolarDate.toDateWithWeekString())
        } else {
            append(Solar(sourceSolarDate.year, sourceSolarDate.monthOfYear, sourceSolarDate.dayOfMonth).lunar)
        }

        if (time != null) {
            append(" ")
            append(time.toHourMinuteString())
        }
        if (withWeek) {
            append(" ").append(sourceSolarDate.toWeekdayString())
        }
    }.toString()
}

/**
 * A moment with no time starts at midnight of its source date; otherwise its time is applied to
 * that date.
 */
fun Moment.sourceDateTime(): DateTime {
    return if (time == null) {
        sourceSolarDate.toDateTimeAtStartOfDay()
    } else {
        sourceSolarDate.toDateTime(time)
    }
}

fun Moment.targetDateTime(): DateTime {
    return if (time == null) {
        targetDate.toDateTimeAtStartOfDay()
    } else {
        targetDate.toDateTime(time)
    }
}

/**
 * @return 格式化后日期文本
 */
fun Moment.eventDateText(
    withWeek: Boolean = false,
    useSolar: Boolean = false,
    withAnniversary: Boolean = false,
    appendNextSolar: Boolean = true
): String {
    return StringBuilder().apply {
        if (withAnniversary) {
            val text = anniversaryText()
            if (text.isNotEmpty()) {
                append(text).append("·")
            }
        }
        // Birthdays read from sourceSolarDate; other types read from targetDate.
        if (type == MomentType.BIRTHDAY) {
            val solarDate = Solar(sourceSolarDate.year, sourceSolarDate.monthOfYear, sourceSolarDate.dayOfMonth)
            if (dateType == 0 || useSolar) {
                append(sourceSolarDate.toDateWithWeekString())
            } else {
                append(solarDate.lunar)
            }

            // The " | " separator is appended even when solarMonthDay returns an empty string,
            // which it does unless anniversaryMode is 1.
            if (appendNextSolar) {
                append(" | ")
                append(solarMonthDay())
            }
        } else {
            if (dateType == 0 || useSolar) {
                append(targetDate.toDateWithWeekString())
            } else {
                append(Solar(targetDate.year, targetDate.monthOfYear, targetDate.dayOfMonth).lunar)
            }

            if (time != null) {
                append(" ")
                append(time.toHourMinuteString())
            }
            if (withWeek) {
                append(" ").append(targetDate.toWeekdayString())
            }
        }
    }.toString()
}

/**
 * The key is the total tracked duration of every time span stored for this moment's id.
 */
fun Moment.getMomentKey(): Long = TimeSpanRepository.findByMomentId(id).sumDurationMillis()

/**
 * True when the target instant falls after the start of today.
 */
fun Moment.isTargetBeforeToday(): Boolean =
    LocalDate().toDateTimeAtStartOfDay().isBefore(targetDateTime())

/**
 * True when the target instant falls before the start of today.
 */
fun Moment.isTargetAfterToday(): Boolean =
    LocalDate().toDateTimeAtStartOfDay().isAfter(targetDateTime())

fun <T> Array<T>.pickRandom(): T {
    // An empty array throws, because Random.nextInt(0) would be invalid; otherwise every index is
    // equally likely.
    if (isEmpty()) {
        throw Exception("Empty list")
    }

    return this[Random.nextInt(size)]
}

suspend fun Moment.setPrimaryColorToBg(view: View) {
    // A cached colour other than -1 is applied directly, without loading the image.
    if (imagePrimaryColor != -1) {
        view.setBackgroundColor(imagePrimaryColor)
        return
    }
    try {
        // The image is fetched and analysed off the main thread; setBackgroundColor runs after
        // withContext returns to the caller's dispatcher.
        val color = withContext(Dispatchers.Default) {
            val image = getDisplayImage(this@setPrimaryColorToBg, view.context)
            val futureTarget = GlideUtils.requestManager(view.context)
                .asBitmap()
                .load(image)
                .submit()

            try {
                // get() blocks this background thread until Glide has decoded the bitmap.
                val bitmap = futureTarget.get()
                // Palette falls back to AppConfig.defaultPrimaryColor when it finds no dominant
                // swatch.
                Palette.from(bitmap).generate().getDominantColor(AppConfig.defaultPrimaryColor)
            } finally {
                // The target is cleared even when decoding fails, so Glide can release the bitmap.
                GlideUtils.requestManager(view.context).clear(futureTarget)
            }
        }
        view.setBackgroundColor(color)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T> GlideRequest<T>.loadMomentImage(moment: Moment): GlideRequest<T> {
    // An empty image, or one hosted at that host name, loads the bundled default picture.
    return if (moment.image.isNullOrEmpty() || moment.image.contains("file.bmob.cn")) {
        this.load(R.drawable.default_picture)
    } else {
        this.load(moment.image)
    }
}

fun Moment.openMoment(context: Context) {
    // TIME_USAGE moments open the focus screen; all other types open the moment detail screen.
    if (this.type == MomentType.TIME_USAGE) {
        FocusActivity.start(context, this.id.toLong())
    } else {
        MomentActivity.start(this.id.toLong(), context)
    }
}

fun Moment.toMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    map["name"] = name
    map["note"] = note
    map["expiryAction"] = expiryAction.toString()
    map["dateType"] = dateType.toString()
    map["type"] = type.name
    // The "targetDate" entry holds the default eventDateText output, not a raw date value.
    map["targetDate"] = eventDateText()
    return map
}
