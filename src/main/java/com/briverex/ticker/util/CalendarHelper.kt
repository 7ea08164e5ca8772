/*
 * Keeps this app's reminders in the device calendar through the CalendarContract provider. The
 * app's own calendar is found by matching the NAME column to the app name string; when it is
 * missing, it is created as a local sync-adapter calendar. Inserts, updates and the default event
 * read all resolve that calendar through getOrCreateCalendarId, so any of them may create it
 * first. buildEventValues turns a Moment into an event row for both insert and update. The event
 * id returned on insert is what updateEvent and deleteEvent later address.
 */
package com.briverex.ticker.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.SimpleCalendar
import com.briverex.ticker.bean.SimpleCalendarEvent
import com.briverex.ticker.db.CalendarEventService
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.targetDateTime
import java.util.ArrayList
import java.util.TimeZone
import org.joda.time.DateTime

object CalendarHelper {
    /**
     * Columns read from the Calendars table. PROJECTION_ID_INDEX and PROJECTION_DISPLAY_NAME_INDEX
     * must stay in step with positions 0 and 2 here.
     */
    private val EVENT_PROJECTION = arrayOf(
            CalendarContract.Calendars._ID,  // 0
            CalendarContract.Calendars.ACCOUNT_NAME,  // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,  // 2
            CalendarContract.Calendars.OWNER_ACCOUNT // 3
    )
    private const val PROJECTION_ID_INDEX = 0
    private const val PROJECTION_DISPLAY_NAME_INDEX = 2

    /**
     * Queries calendars by _ID and reports true when at least one row comes back. A null cursor
     * counts as not found.
     */
    private fun calendarExists(context: Context, id: Int): Boolean {
        val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                EVENT_PROJECTION,
                String.format("%s = ?", CalendarContract.Calendars._ID),
                arrayOf("" + id), null)
        var result = 0
        if (cursor != null) {
            result = cursor.count
            cursor.close()
        }
        return result > 0
    }

    /**
     * Returns the _ID of the first calendar whose NAME equals calendarName exactly. It returns -1
     * when nothing matches or the query yields no cursor.
     */
    private fun findCalendarId(context: Context, calendarName: String): Int {
        val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars.NAME, CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.NAME} = ?", arrayOf(calendarName), null)
        var id = -1
        if (cursor != null) {
            if (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
            cursor.close()
        }
        return id
    }

    fun getAppName(context: Context): String {
        return context.getString(R.string.app_name)
    }

    /**
     * The app name is the lookup key, so a changed app_name string leads to a fresh calendar being
     * created on the next call. The result can still be -1 when createCalendar fails.
     */
    fun getOrCreateCalendarId(context: Context): Int {
        val calendarName = getAppName(context)
        var id = findCalendarId(context, calendarName)
        if (id == -1) {
            id = createCalendar(context, calendarName)
        }
        return id
    }

    fun hasReadPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    fun hasWritePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the new event row id, parsed from the last path segment of the inserted URI. It
     * returns null when moment is null, write permission is missing, the insert returns null or
     * the segment is empty. The calendar id is resolved before the permission check, so the app
     * calendar may be created even when no event is inserted.
     */
    fun insertEvent(context: Context, moment: Moment?): Long? {
        if (moment == null) return null
        val values = buildEventValues(context = context, moment = moment, calendarId = getOrCreateCalendarId(context))

        val contentResolver = context.contentResolver
        return if (hasWritePermission(context)) {
            val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return null
            val lastPath = uri.lastPathSegment
            return if (TextUtils.isEmpty(lastPath)) {
                null
            } else {
                lastPath!!.toLong()
            }
        } else null
    }

    /**
     * Issues one delete per eventId stored by CalendarEventService. The stored records themselves
     * are left as they are here.
     */
    fun deleteAllEvents(context: Context) {
        for (e in CalendarEventService.getAll()) {
            deleteEvent(context, e.eventId!!)
        }
    }

    /**
     * A missing calendar gives -1, which the id > 0 check skips, so nothing is deleted.
     */
    fun deleteCalendar(context: Context, calendarName: String = getAppName(context)) {
        val calendarId = findCalendarId(context, calendarName)
        if (calendarId > 0) {
            context.contentResolver.delete(CalendarContract.Calendars.CONTENT_URI,
                    "${CalendarContract.Calendars._ID} = ?", arrayOf("" + calendarId))
        }
    }

    /**
     * Counts every calendar row the provider returns, across all accounts. A null cursor gives 0.
     */
    @SuppressLint("MissingPermission")
    fun getCalendarCount(context: Context): Int {
        val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                EVENT_PROJECTION,
                null, null, null)
        return if (null == cursor) {
            0
        } else {
            val count = cursor.count
            cursor.close()
            count
        }
    }

    /**
     * Builds one SimpleCalendar per calendar row, reading id and display name by the fixed
     * projection indices. A null cursor yields an empty list.
     */
    @SuppressLint("MissingPermission")
    fun getCalendars(context: Context): List<SimpleCalendar> {
        val calendarList: MutableList<SimpleCalendar> = ArrayList()
        val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                EVENT_PROJECTION,
                null, null, null)
        if (null != cursor) {
            while (cursor.moveToNext()) {
                val calendarId = cursor.getInt(PROJECTION_ID_INDEX)
                val displayName = cursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                calendarList.add(SimpleCalendar(calendarId, displayName))
            }
            cursor.close()
        }
        return calendarList
    }

    /**
     * Hands out the same array instance the calendar queries here use, so writing into it changes
     * those later queries.
     */
    fun getEventProjection(): Array<String> {
        return EVENT_PROJECTION
    }

    @JvmOverloads
    fun getEvents(context: Context, calendarId: Int = getOrCreateCalendarId(context)): List<SimpleCalendarEvent> {
        val now = DateTime.now()
        var eventsInNext24Hours = ArrayList<SimpleCalendarEvent>()
        val cursor = context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                arrayOf(
                        "calendar_id",  //0
                        "title",  //1
                        "description", "dtstart", "eventLocation", "allDay", "rrule"),
                "dtstart > ? and calendar_id = ?",
                arrayOf((now.millis).toString() + "", calendarId.toString() + ""),
                null)
        if (null == cursor) {
            return eventsInNext24Hours
        }
        // Rows are walked by count from the first row, with an explicit moveToNext at the end of
        // each pass.
        cursor.moveToFirst()
        val count = cursor.count
        var add : Boolean
        if (count > 0) {
            for (i in 0 until count) {
                // Positions 1, 2, 4 and 6 are title, description, eventLocation and rrule in the
                // projection above, while DTSTART and ALL_DAY are looked up by name.
                val title = cursor.getString(1)
                val startDt = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                val startTime = DateTime(startDt.toLong())
                val event = SimpleCalendarEvent(title, startTime)
                // Rows are skipped when the list already contains an equal event, so what counts
                // as a duplicate follows SimpleCalendarEvent's equality for a title and start
                // time.
                add = !eventsInNext24Hours.contains(event)
                if (add) {
                    val desc = cursor.getString(2)
                    val loc = cursor.getString(4)
                    val rrule = cursor.getString(6)
                    val allDay = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY))
                    // The note joins description and location with a newline only when both exist.
                    // For example, description Lunch and location Cafe give Lunch, a line break,
                    // then the location label followed by Cafe.
                    val sb = StringBuilder()
                    if (!TextUtils.isEmpty(desc)) sb.append(desc)
                    if (!TextUtils.isEmpty(loc)) {
                        if (!TextUtils.isEmpty(desc)) sb.append("\n")
                        sb.append(context.getString(R.string.location)).append(loc)
                    }
                    // ALL_DAY is stored as an integer, and only 1 maps to true.
                    event.isAllDay = allDay == 1
                    event.note = sb.toString()
                    event.startTime = startTime
                    // A null or empty rrule leaves event.rrule unassigned.
                    if (!(rrule == null || rrule.isEmpty())) {
                        event.rrule = rrule
                    }
                    eventsInNext24Hours.add(event)
                    LogUtils.i(event)
                }
                cursor.moveToNext()
            }
        }
        cursor.close()
        return eventsInNext24Hours
    }

    /**
     * Builds the row shared by insertEvent and updateEvent. The description is the date label, a
     * lunar marker when dateType is 1, the event date text and, if present, a note line.
     */
    private fun buildEventValues(context: Context, moment: Moment, calendarId: Int): ContentValues {
        val title = CountdownFormatter(context)
                .setMoment(moment)
                .setDropTime(true)
                .setShowPrefix(true).build()
        val desc = StringBuilder(context.getString(R.string.date))
        if (moment.dateType == 1) {
            desc.append("( ${context.getString(R.string.lunar_date)})")
        }
        desc.append(": ${moment.eventDateText()}")
        if (!TextUtils.isEmpty(moment.note)) {
            desc.append("\n").append(context.getString(R.string.note)).append(": ").append(moment.note)
        }
        val description = desc.toString()

        val values = ContentValues()
        val targetTime: DateTime
        // Without a time of day, the event is flagged all-day and placed at 09:00 on the solar
        // date in the default zone. A solar date of 5 March gives a DTSTART of 5 March 09:00 local
        // time.
        if (moment.time == null) {
            values.put(CalendarContract.Events.ALL_DAY, "1")
            val sd = moment.solarDate
            targetTime = DateTime(sd.year, sd.monthOfYear, sd.dayOfMonth, 9, 0)
        } else {
            targetTime = moment.targetDateTime()
        }
        values.put(CalendarContract.Events.TITLE, title.toString())
        values.put(CalendarContract.Events.DTSTART, targetTime.millis)
        // DURATION uses RFC 5545 duration syntax, so PT5M makes each event five minutes long, and
        // no DTEND is set.
        values.put(CalendarContract.Events.DURATION, "PT5M")
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        values.put(CalendarContract.Events.DESCRIPTION, description)
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        // Marked free so the event does not show the user as busy in that slot.
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
        values.put(CalendarContract.Events.EVENT_COLOR, AppConfig.defaultPrimaryColor)
        return values
    }

    /**
     * Rewrites the provider row for event.eventId with values rebuilt from the moment's target,
     * and returns the number of rows updated.
     */
    fun updateEvent(context: Context, event: CalendarEvent): Int {
        if (event.moment == null) return 0
        // A null moment or a null target leaves the event unchanged and reports 0 rows.
        val moment = event.moment.target ?: return 0
        val calendarId = getOrCreateCalendarId(context)
        // A failed calendar lookup or creation yields -1, which this check turns into 0 rows
        // updated.
        if (calendarId < 1) return 0
        val values = buildEventValues(context, moment, calendarId)
        return context.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId!!), values, null, null)
    }

    /**
     * Deletes the event row by id and returns the provider's count of deleted rows. A null id
     * deletes nothing and returns 0.
     */
    fun deleteEvent(context: Context, eventId: Long?): Int {
        if (eventId == null) return 0
        val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        return context.contentResolver.delete(deleteUri, null, null)
    }

    /**
     * Inserts a visible local calendar with owner-level access, event sync off and the device time
     * zone. The name serves as account, display name and owner alike. It returns the new id, or -1
     * when the insert returns null.
     */
    fun createCalendar(context: Context, calendarName: String = getAppName(context)): Int {
        val timeZone = TimeZone.getDefault()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, calendarName)
            put(CalendarContract.Calendars.ACCOUNT_NAME, calendarName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarName)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, AppConfig.defaultPrimaryColor)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_ROOT)
            put(CalendarContract.Calendars.SYNC_EVENTS, 0)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarName)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        // Creating a calendar is only allowed as a sync adapter of a local account
        var uri = CalendarContract.Calendars.CONTENT_URI
        uri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build()
        val created = context.contentResolver.insert(uri, values) ?: return -1
        // parseId reads the trailing numeric id of the returned URI, which is narrowed from Long
        // to Int like the other calendar ids here.
        return ContentUris.parseId(created).toInt()
    }
}
