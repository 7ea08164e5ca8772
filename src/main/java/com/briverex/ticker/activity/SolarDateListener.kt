/*
 * Copies a date chosen in the date picker dialog, and its date type, onto the add screen's moment.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.ui.dialog.DatePickerDialog
import org.joda.time.LocalDate

class SolarDateListener(private val activity:AddActivity) :DatePickerDialog.DatePickerListener {
    override fun onSolarDateSelected(solarDate: LocalDate, dateType: Int) {
        activity.moment.solarDate= solarDate
        // Both date fields get the same picked date.
        activity.moment.sourceSolarDate=solarDate
        activity.moment.dateType=dateType
    }
}
