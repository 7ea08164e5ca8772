package com.briverex.ticker.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import org.joda.time.LocalDate

/**
 * Picks a moment's date on the solar/lunar wheels. The listener gets the solar date and the date
 * type the user chose: 0 solar, 1 lunar.
 */
class DatePickerDialog(context: Context, date: LocalDate, isLunar: Boolean, listener: DatePickerListener) {

    interface DatePickerListener {
        fun onSolarDateSelected(solarDate: LocalDate, dateType: Int)
    }

    private lateinit var picker: TimePickerView

    init {
        picker = PickerDialogs.createLunarPicker(context, date.toDateTimeAtStartOfDay().toGregorianCalendar(),
            OnTimeSelectListener { picked, _ ->
                listener.onSolarDateSelected(LocalDate(picked), if (picker.isLunarCalendar) 1 else 0)
            }, isLunar)
    }

    fun show() = picker.show()
}
