/*
 * Turns a Moment into a styled countdown text: an optional name prefix, a since/until word, then
 * value-and-unit pairs, each sized with AbsoluteSizeSpan and the numbers optionally bold. Callers
 * chain the setters, must call setMoment before build, getMoment or anything else that reads the
 * moment, and then call build. build first runs updateCountdown, which may roll a recurring
 * moment's date forward and save it, or delete an expired one-off moment. Only then does
 * buildPeriod measure from the reference time (pause time or now) to the target. The companion's
 * isDstAdjust flag is shared by all instances and shifts day counts by one.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import androidx.annotation.StringRes
import com.briverex.ticker.MyApplication
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentActions
import com.briverex.ticker.util.LunarUtils.checkLunar
import com.briverex.ticker.util.ext.isTargetAfterToday
import com.briverex.ticker.util.ext.isDaysOnly
import com.briverex.ticker.util.ext.isNegative
import com.briverex.ticker.util.ext.isOverADay
import com.briverex.ticker.util.ext.dateTimeToSolar
import com.briverex.ticker.util.ext.normalizeFields
import com.briverex.ticker.util.ext.solarToLocalDate
import com.briverex.ticker.util.ext.targetDateTime
import com.briverex.ticker.util.ext.toEndOfDay
import com.briverex.ticker.util.ext.toLunar
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.LocalTime
import org.joda.time.Months
import org.joda.time.MutablePeriod
import org.joda.time.PeriodType
import org.joda.time.Weeks
import org.joda.time.Seconds
import org.joda.time.Years
import kotlin.math.absoluteValue
import kotlin.math.ceil

@Suppress("MemberVisibilityCanBePrivate", "unused")
class CountdownFormatter(context: Context) {
    private val mContext: Context = context
    /**
     * Keys into mUnits. TODAY_INDEX is -1, which SparseArray takes as an ordinary key, and the
     * others follow the order of DURATION_FIELD_TYPES.
     */
    private val TODAY_INDEX: Int = -1
    private val YEAR_INDEX: Int = 0
    private val MONTH_INDEX: Int = 1
    private val WEEK_INDEX: Int = 2
    private val DAY_INDEX: Int = 3
    private val HOUR_INDEX: Int = 4
    private val MINUTE_INDEX: Int = 5
    private val SECOND_INDEX: Int = 6
    private val DEFAULT_SIZE = 14

    private val mResources: Resources = context.resources

    // 显示诸如 1 年 1 月 1 周这样的单位标签
    private var mAppendUnits: Boolean = true
    private var mUseShortUnit: Boolean = false

    /**
     * Holds the construction instant until setMoment replaces it with the moment's target;
     * updateCountdown replaces it again after advancing a recurring date.
     */
    private var mTargetTime: DateTime = DateTime()
    private lateinit var mMoment: Moment

    private lateinit var mSinceTemplate: String
    private lateinit var mNowTemplate: String
    private lateinit var mUtilTemplate: String
    private var mTimeSize = DEFAULT_SIZE
    private var mTimeBold = false
    private var mUnitSize = DEFAULT_SIZE
    private var mShowPrefix = false
    private var mPrefixSize = DEFAULT_SIZE
    private var mShowSuffix = true
    private var mSuffixSize = DEFAULT_SIZE
    /**
     * When true, a recurring moment whose date was rolled forward is flagged and saved through
     * MomentActions; when false the new date lives only on the in-memory Moment.
     */
    private var mPersistRecurrent = true

    /**
     * Unit labels keyed by the index constants, filled with long labels here and overwritten by
     * applyShortUnits.
     */
    private val mUnits: SparseArray<String> = SparseArray()

    /**
     * Makes build drop smaller time fields; it starts on only for non-premium users, and
     * setDropTime overrides it.
     */
    private var mTrimTime = !MyApplication.isPremium
    private var mMaxLength = Int.MAX_VALUE

    init {
        mUnits.put(TODAY_INDEX, context.getString(R.string.count_unit_today))
        mUnits.put(YEAR_INDEX, context.getString(R.string.count_unit_year))
        mUnits.put(MONTH_INDEX, context.getString(R.string.count_unit_month))
        mUnits.put(WEEK_INDEX, context.getString(R.string.count_unit_week))
        mUnits.put(DAY_INDEX, context.getString(R.string.count_unit_day))
        mUnits.put(HOUR_INDEX, context.getString(R.string.count_unit_hours))
        mUnits.put(MINUTE_INDEX, context.getString(R.string.count_unit_minute))
        mUnits.put(SECOND_INDEX, context.getString(R.string.count_unit_second))
    }

    /**
     * Moves the period by one day away from now: back a day for a past target, forward a day for a
     * future one. Periods whose type has no days field are left unchanged.
     */
    private fun applyDstShift(period: MutablePeriod) {
        if (period.isSupported(DurationFieldType.days())) {
            if (mTargetTime.isBeforeNow) {
                period.addDays(-1)
            } else {
                period.addDays(1)
            }
        }
    }

    /**
     * Returns a signed day count to the target and, for recurring moments already past their date,
     * advances the date and calls itself until the date is no longer past. It can save or delete
     * the moment, so each call can write storage.
     */
    private fun updateCountdown(): Int {
        val refer = getReferenceTime()
        var diff = Days.daysBetween(refer, mTargetTime).days
        // Within the same day the count would be 0, so the sign of the seconds gap turns it into 1
        // or -1. For example, a target three hours ahead gives 1, and an exact match gives -1.
        if (diff == 0 && mTargetTime.millis != 0L) {
            diff = Seconds.secondsBetween(refer, mTargetTime).seconds
            diff = if (diff > 0) 1 else -1
        }
        val pk = mMoment.periodType
        if (pk != 0) {
            // 周期性事件：把目标日期推进到下一个周期
            if (isBeforeTarget() && isPeriodicMoment()) {
                // isBeforeTarget is true here when the target already lies before the reference
                // time, so the date must move forward.
                var time = mTargetTime.toLocalDate()
                // Negative period types mean yearly (-3), monthly (-2) and weekly (-1) and count
                // whole units between target and reference, at least 1. A positive value is a day
                // interval.
                val periodDays = when (pk) {
                    -3 -> {
                        val years = Years.yearsBetween(mTargetTime, refer).years
                        if (years < 1) 1 else years
                    }

                    -2 -> {
                        val months = Months.monthsBetween(mTargetTime, refer).months
                        if (months < 1) 1 else months
                    }

                    -1 -> {
                        val weeks = Weeks.weeksBetween(mTargetTime, refer).weeks
                        if (weeks < 1) 1 else weeks
                    }

                    else -> {
                        val days = Days.daysBetween(mTargetTime, refer).days.absoluteValue
                        // Rounds the gap up to a whole number of intervals. For pk = 10 and a
                        // target 25 days back, ceil(2.5) * 10 = 30, which lands 5 days ahead. For
                        // 7 days back the fold stays at 10.
                        val fold = if (days > pk) {
                            ceil(days.toDouble() / pk).toInt() * pk
                        } else {
                            pk
                        }
                        if (fold < 1) 1 else fold
                    }
                }
                // Lunar-dated moments step through the lunar calendar and are converted back to a
                // solar LocalDate afterwards.
                if (mMoment.dateType == 1) {
                    val lunar = mMoment.targetDate.toLunar()
                    val lunarYear = lunar.year
                    val lunarMonth = lunar.month
                    val lunarDay = lunar.day
                    val targetLunar = when (pk) {
                        -2 -> {
                            checkLunar(lunarYear, lunarMonth + periodDays, lunarDay, true)
                        }

                        -3 -> {
                            // Yearly lunar dates try the same lunar month and day in the
                            // reference's lunar year. If that date is not after now, they use the
                            // following lunar year. An all-day moment counts until the end of that
                            // day, and others until the moment's time.
                            refer.dateTimeToSolar().lunar.let { referLunar ->
                                referLunar.year.let { year ->
                                    checkLunar(
                                        year,
                                        lunarMonth,
                                        lunarDay,
                                        true
                                    ).takeIf {
                                        it.solar.solarToLocalDate().let { date ->
                                            if (mMoment.isAllDay) date.toEndOfDay()
                                            else date.toDateTime(mMoment.time)
                                        }.isAfterNow
                                    }
                                        ?: checkLunar(
                                            year + 1,
                                            lunarMonth,
                                            lunarDay,
                                            true
                                        )
                                }
                            }
                        }

                        -1 -> {
                            // The weekly lunar case steps seven days per pass; the recursive call
                            // below repeats it while the date is still past.
                            lunar.next(7)
                        }

                        else -> {
                            if (pk > 0) lunar.next(periodDays) else lunar
                        }
                    }
                    time = targetLunar.solar.solarToLocalDate()
                } else {
                    // Solar dates add the folded count in the matching unit. A negative type other
                    // than -1..-3 leaves the date unchanged.
                    time = when (pk) {
                        -3 -> time.plusYears(periodDays)
                        -2 -> time.plusMonths(periodDays)
                        -1 -> time.plusDays(periodDays * 7)
                        else -> if (pk > 0) time.plusDays(periodDays) else time
                    }
                }
                // The new date is written onto the shared Moment, so callers of getMoment and
                // later builds see the advanced date.
                mMoment.solarDate = time
                mMoment.updateAt = DateTime()
                if (mPersistRecurrent) {
                    mMoment.isNeedUpdate = true
                    MomentActions.saveMoment(mMoment)
                }

                // The target is recomputed from the updated moment, and the recursion repeats the
                // advance while the moment is still past and periodic. A negative result triggers
                // one more pass.
                updateTargetTime()
                diff = updateCountdown()
                if (diff < 0) {
                    diff = updateCountdown()
                }
            }
        } else {
            // 非周期性的已过期事件，按设置的过期操作处理
            if (mMoment.expiryAction != 0 && mTargetTime.isBeforeNow) {
                // A one-off moment past its target is removed when expiryAction is set. The last
                // argument is true only for expiryAction 1. This check uses the current time, not
                // the pause time.
                MomentActions.deleteMoment(mContext, mMoment, mMoment.expiryAction == 1)
            }
        }
        return diff
    }

    /**
     * Builds the period from the reference time to the target in the field layout chosen by the
     * moment's countdownFormat. With normalize it passes the fields through normalizeFields.
     */
    fun buildPeriod(normalize: Boolean = true): MutablePeriod {
        val refer = getReferenceTime()
        val key = mMoment.countdownFormat.toPeriodType()
        val period = MutablePeriod(refer, mTargetTime, key)
        // The one-day DST shift is applied only when the flag is on, the period is not negative,
        // and the same span in standard fields is over a day. This leaves short countdowns
        // untouched.
        if (isDstAdjust && !period.isNegative() && MutablePeriod(
                refer,
                mTargetTime,
                PeriodType.standard()
            ).isOverADay()
        ) {
            applyDstShift(period)
        }
        if (normalize) {
            period.normalizeFields()
        }
        return period
    }

    /**
     * A paused moment keeps counting from its pause instant, so its countdown stays frozen.
     */
    private fun getReferenceTime(): DateTime {
        return mMoment.pauseAt ?: DateTime.now()
    }

    /**
     * Birthdays and anniversaries recur only when their target is not after today and
     * anniversaryMode is 1. Other types recur whenever periodType is non-zero.
     */
    private fun isPeriodicMoment(): Boolean {
        return when (mMoment.type) {
            MomentType.BIRTHDAY, MomentType.ANNIVERSARY -> !mMoment.isTargetAfterToday() && mMoment.anniversaryMode == 1
            else -> mMoment.periodType != 0
        }
    }


    /**
     * Passing false only clears the flag. Labels already written to mUnits stay as they are.
     */
    private fun applyShortUnits(shortUnit: Boolean) {
        mUseShortUnit = shortUnit
        if (shortUnit) {
            mUnits.put(TODAY_INDEX, mContext.getString(R.string.count_short_unit_today))
            mUnits.put(YEAR_INDEX, mContext.getString(R.string.count_short_unit_year))
            mUnits.put(MONTH_INDEX, mContext.getString(R.string.count_short_unit_month))
            mUnits.put(WEEK_INDEX, mContext.getString(R.string.count_short_unit_week))
            mUnits.put(DAY_INDEX, mContext.getString(R.string.count_short_unit_day))
            mUnits.put(HOUR_INDEX, mContext.getString(R.string.count_short_unit_hours))
            mUnits.put(MINUTE_INDEX, mContext.getString(R.string.count_short_unit_minute))
            mUnits.put(SECOND_INDEX, mContext.getString(R.string.count_short_unit_second))
        }
    }

    private fun updateTargetTime() {
        mTargetTime = mMoment.targetDateTime()
    }

    /**
     * Choose false to advance recurring dates in memory without saving.
     */
    fun setPersistRecurrent(persist: Boolean): CountdownFormatter {
        mPersistRecurrent = persist
        return this
    }

    fun setSuffixSize(suffixSize: Int): CountdownFormatter {
        mSuffixSize = suffixSize
        return this
    }

    fun setShowSuffix(showSuffix: Boolean): CountdownFormatter {
        mShowSuffix = showSuffix
        return this
    }

    fun setSinceTemplateResource(@StringRes id: Int): CountdownFormatter {
        setSinceTemplate(mResources.getString(id))
        return this
    }

    fun setSinceTemplate(template: String): CountdownFormatter {
        this.mSinceTemplate = template
        return this
    }

    fun setTimeBold(bold: Boolean): CountdownFormatter {
        this.mTimeBold = bold
        return this
    }

    fun setTimeSize(timeSize: Int): CountdownFormatter {
        this.mTimeSize = timeSize
        return this
    }

    fun setTimeUnitSize(timeUnitSize: Int): CountdownFormatter {
        mUnitSize = timeUnitSize
        return this
    }

    fun setUtilTemplateResource(@StringRes id: Int): CountdownFormatter {
        setUtilTemplate(mResources.getString(id))
        return this
    }

    fun setUtilTemplate(template: String): CountdownFormatter {
        mUtilTemplate = template
        return this
    }

    /**
     * Output order is the prefix (name plus comma), then the since/until suffix, then the numbers
     * with their units.
     */
    fun build(): SpannableStringBuilder {
        // May move the target date, save or delete the moment, so it has side effects beyond
        // formatting. It runs first, so the period counts to a recurring moment's next date.
        updateCountdown()
        val delta = buildPeriod()
        val builder = SpannableStringBuilder()
        if (mShowPrefix) {
            val prefixSize = AbsoluteSizeSpan(mPrefixSize, true)
            builder.append(
                "${mMoment.name}${mContext.getString(R.string.comma)}",
                prefixSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (mShowSuffix) {
            val suffixSize = AbsoluteSizeSpan(mSuffixSize, true)
            builder.append(getSuffix(), suffixSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Trimming keeps only the largest time unit below days. For example, 2h 15m 30s becomes
        // 2h, and 5m 12s becomes 5m. When isDaysOnly holds, all time fields are cleared.
        if (mTrimTime) {
            if (delta.isDaysOnly()) {
                // A negative day-only period gains a day back under DST adjustment, matching the
                // forward shift buildPeriod applies to future targets.
                if (delta.isNegative() && delta.isSupported(DurationFieldType.days()) && isDstAdjust) {
                    delta.addDays(1)
                }
                delta.hours = 0
                delta.minutes = 0
                delta.seconds = 0
            } else if (delta.hours != 0) {
                delta.minutes = 0
                delta.seconds = 0
            } else if (delta.minutes != 0) {
                delta.seconds = 0
            }
        }
        // Zero fields are skipped, except that the last field is printed when nothing has been
        // printed yet. An all-zero period with seconds last therefore shows "0" and the seconds
        // unit instead of an empty string.
        var valueCount = 0
        delta.fieldTypes.forEachIndexed { index, type ->
            val value = delta.get(type).absInt()
            if (index == delta.fieldTypes.size - 1 && valueCount == 0 || value != 0) {
                val span = AbsoluteSizeSpan(mTimeSize, true)
                val value = value.toString()
                builder.append(value, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The bold span covers only the digits just appended, measured back from the end
                // of the builder.
                if (mTimeBold) builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    builder.length - value.length, builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                valueCount++
                if (!mAppendUnits) return@forEachIndexed
                // Field types outside the seven listed get an empty label.
                val unit = when (type) {
                    DurationFieldType.years() -> mUnits[YEAR_INDEX]
                    DurationFieldType.months() -> mUnits[MONTH_INDEX]
                    DurationFieldType.weeks() -> mUnits[WEEK_INDEX]
                    DurationFieldType.days() -> mUnits[DAY_INDEX]
                    DurationFieldType.hours() -> mUnits[HOUR_INDEX]
                    DurationFieldType.minutes() -> mUnits[MINUTE_INDEX]
                    DurationFieldType.seconds() -> mUnits[SECOND_INDEX]
                    else -> ""
                }
                builder.append(
                    unit,
                    AbsoluteSizeSpan(mUnitSize, true),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    fun getContext(): Context {
        return mContext
    }

    fun getDefaultSize(): Int {
        return DEFAULT_SIZE
    }

    /**
     * Counts whole days from the current time, not the pause time, to the target. It applies the
     * same DST shift as buildPeriod but without its sign and length checks.
     */
    fun getCountValue(): Int {
        return MutablePeriod(DateTime.now(), mTargetTime, PeriodType.days()).let {
            if (isDstAdjust) {
                applyDstShift(it)
            }
            it.days
        }
    }

    /**
     * A past target gives the "since" word. A future target 1 to 29 days away gives R.string.only.
     * A future target under a whole day or 30 or more days away gives the "until" word; for
     * example, 10 days ahead gives R.string.only and 45 days gives "until".
     */
    fun getSuffix(): String {
        return if (mTargetTime.isBeforeNow) mContext.getString(R.string.count_since_only)
        else {
            val days = Days.daysBetween(mTargetTime, DateTime.now()).days.absInt()
            if (days in 1..29) {
                mContext.getString(R.string.only)
            } else {
                mContext.getString(R.string.count_until_only)
            }
        }
    }

    /**
     * Runs updateCountdown first, so the returned moment carries any advanced date, with the same
     * save and delete side effects as build.
     */
    fun getMoment(): Moment {
        updateCountdown()
        return mMoment
    }

    /**
     * Returns true when the target lies before the reference time. A moment without a time is
     * treated as ending at 23:59:59 on its target date.
     */
    fun isBeforeTarget(): Boolean {
        return if (mMoment.time == null) {
            mMoment.targetDate.toDateTime(
                LocalTime(
                    23,
                    59,
                    59
                )
            ).isBefore(getReferenceTime())
        } else mTargetTime.isBefore(getReferenceTime())
    }

    /**
     * Must come after setMoment-independent setup only; the labels it writes are read by every
     * later build.
     */
    fun setShortUnits(enable: Boolean): CountdownFormatter {
        applyShortUnits(enable)
        return this
    }

    fun setShowPrefix(showPrefix: Boolean): CountdownFormatter {
        mShowPrefix = showPrefix
        return this
    }

    fun setAppendUnits(append: Boolean): CountdownFormatter {
        this.mAppendUnits = append
        return this
    }

    fun setDropTime(dropTime: Boolean): CountdownFormatter {
        mTrimTime = dropTime
        return this
    }

    /**
     * Required before build, getMoment, getSuffix and the other moment readers, because mMoment is
     * lateinit; it also derives mTargetTime from the moment.
     */
    fun setMoment(moment: Moment): CountdownFormatter {
        mMoment = moment
        updateTargetTime()
        return this
    }

    fun setPrefixSize(prefixSize: Int): CountdownFormatter {
        mPrefixSize = prefixSize
        return this
    }

    fun setNowTemplateResource(@StringRes id: Int): CountdownFormatter {
        setNowTemplate(mResources.getString(id))
        return this
    }

    fun setNowTemplate(nowTemplate: String): CountdownFormatter {
        this.mNowTemplate = nowTemplate
        return this
    }

    companion object HELPER_HOLDER {
        /**
         * Duration fields from largest to smallest, in the same order as the unit index constants.
         */
        val DURATION_FIELD_TYPES: ArrayList<DurationFieldType> = arrayListOf(
            DurationFieldType.years(),
            DurationFieldType.months(),
            DurationFieldType.weeks(),
            DurationFieldType.days(),
            DurationFieldType.hours(),
            DurationFieldType.minutes(),
            DurationFieldType.seconds(),
        )

        /**
         * A single flag held in the companion, so setting it changes the day counts of every
         * formatter in the process.
         */
        var isDstAdjust = false
    }

}
