package com.briverex.ticker.util

import android.content.Context
import android.provider.ContactsContract
import com.blankj.utilcode.util.PermissionUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.ext.assignUuid
import org.joda.time.LocalDate

/** Reading birthdays from the contacts, whose lunar dates are written in Chinese. */
object ContactsHelper {
    /** The character that ends the year in a Chinese date, as in 二〇二〇年. */
    fun yearMarker(): String = "年"

    /** Asks for the contacts permission; onGranted runs once it is given. */
    fun requestPermission(onGranted: () -> Unit) {
        PermissionUtils.permission("CONTACTS").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = onGranted.invoke()
            override fun onDenied() {}
        }).request()
    }

    /**
     * Saves a birthday moment for each contact birthday: a Chinese lunar date (with the year
     * marker) as a lunar moment, otherwise yyyy-MM-dd as a solar one. Other formats are skipped.
     * Returns how many were saved.
     */
    fun importContacts(context: Context): Int {
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Event.START_DATE),
            ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.CommonDataKinds.Event.TYPE + "=?",
            arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString()),
            null
        ) ?: return 0
        var count = 0
        cursor.use {
            while (it.moveToNext()) {
                val name = it.getString(0) ?: continue
                val text = it.getString(1) ?: continue
                val lunar = text.contains(yearMarker())
                val date = try {
                    if (lunar) LunarDateUtil.parseLunarDate(text).solar.let { s -> LocalDate(s.year, s.month, s.day) }
                    else LocalDate.parse(text)
                } catch (e: Exception) {
                    continue
                }
                val moment = Moment()
                moment.assignUuid()
                moment.name = name + context.getString(R.string.birthday)
                moment.type = MomentType.BIRTHDAY
                moment.dateType = if (lunar) 1 else 0
                moment.periodType = -3
                moment.isNeedUpdate = true
                moment.solarDate = date
                moment.sourceSolarDate = date
                MomentRepository.save(moment)
                count++
            }
        }
        return count
    }
}
