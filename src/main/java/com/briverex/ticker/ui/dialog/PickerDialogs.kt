/*
 * Builds date and time pickers on the pickerview library, each with a custom layout whose own
 * buttons drive the picker. It also offers a birthday flow that turns a picked date into a saved
 * moment. Each builder declares a nullable tpv, which the layout callback's click listeners
 * capture, and then assigns it the result of build(). Those listeners only run on later clicks,
 * after the assignment, which is why the final !! holds. Every picker attaches to
 * AppConfig.rootView.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.config.AppConfig
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.gone
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * 时间相关的对话框
 * 1. 日期选择器
 * 2. 时间选择器
 * 3. 农历/阳历选择器
 * 4. 生日编辑器
 *
 */
object PickerDialogs {

    fun createLunarPicker(
        context: Context,
        currentDate: Calendar = Calendar.getInstance(),
        listener: OnTimeSelectListener? = null,
        isLunar: Boolean = false,
        supportLunar: Boolean = true,
        startDate: Calendar? = null,
        endDate: Calendar? = null,
        title: String? = null,
        isDialog: Boolean = false
    ): TimePickerView {
        //创建日期选择器
        var tpv: TimePickerView? = null
        // The layout lambda captures tpv before it is assigned, so its listeners use ?. and read
        // the finished picker only when clicked.
        tpv = TimePickerBuilder(context, listener)
            .setDate(currentDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(true)
            .isCenterLabel(true)
            .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                //自定义布局的监听事件
                v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    // OK passes the current wheel values to the listener first and closes the
                    // picker afterwards.
                    tpv?.returnData()
                    tpv?.dismiss()
                }
                // With a null title, the layout keeps whatever text tv_title already has.
                if (title != null) {
                    v.findViewById<TextView>(R.id.tv_title).text = title
                }

                // The checkbox starts from the same isLunar flag that is passed to setLunarCalendar() below, so
                // the two start out consistent.
                val lunarCheckBox = v.findViewById<CheckBox>(R.id.chk_lunar).apply {
                    isChecked = isLunar
                }
                // Toggling the box switches the wheels between lunar and solar dates while the
                // picker is open.
                lunarCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    tpv?.setLunarCalendar(isChecked)
                }

                // This runs after the change listener is attached. If isLunar was true, unchecking
                // here also sends false to setLunarCalendar().
                if (!supportLunar) {
                    lunarCheckBox.apply {
                        this.isChecked = false
                        // When lunar is not supported, the box is also hidden, so the user cannot
                        // switch back to lunar.
                        gone()
                    }
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCyclic(false)
            .setLunarCalendar(isLunar)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(2f)
            .isDialog(isDialog) // 弹出样式
            .setDecorView(AppConfig.rootView)
            .build()

        return tpv!!
    }

    /**
     * Shows only the hour and minute wheels, which setType below selects, and always in solar
     * mode.
     */
    fun createTimePicker(context: Context, listener: OnTimeSelectListener? = null): TimePickerView {

        var tpv: TimePickerView? = null

        // tpv is captured by the layout's click listeners and assigned here, as in
        // createLunarPicker.
        tpv = TimePickerBuilder(context, listener)
            .isCenterLabel(true)
            .setLayoutRes(R.layout.pickerview_custom_time)//自定义布局
            {
                v ->
                //自定义布局的监听事件
                val tvSubmit = v.findViewById<TextView>(R.id.tv_ok)
                val tvCancel = v.findViewById<TextView>(R.id.tv_ignore)

                tvSubmit.setOnClickListener { tpv?.returnData();tpv?.dismiss() }

                tvCancel.setOnClickListener {
                    // Ignore calls the listener with a null date and a null view, so any listener
                    // passed in must accept a null date.
                    listener?.onTimeSelect(null, null)
                    tpv?.dismiss()
                }
            }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .isCyclic(false)
            .setLunarCalendar(false)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(2f)
            .isDialog(false) // 弹出样式
            .setDecorView(AppConfig.rootView)
            .build()

        return tpv!!
    }

    /**
     * Opens a date picker that starts in solar mode with a birthday title. Each confirmed date
     * creates a new birthday moment with its own uuid and saves it. The picker is returned already
     * shown.
     */
    fun showBirthdayPicker(context: Context): TimePickerView {
        val title = context.getString(R.string.choose_your_birthday)
        var datePicker: TimePickerView? = null
        datePicker =
            createLunarPicker(
                context, Calendar.getInstance(),
                OnTimeSelectListener { date, _ ->
                    val momentDateTime = LocalDate(date)

                    // A fresh Moment with a newly assigned uuid is made on every selection, so
                    // repeated use adds new moments rather than updating one.
                    val moment = Moment()
                    moment.assignUuid()

                    moment.apply {
                        name = context.getString(R.string.birthday)
                        expiryAction = 0
                        isNeedUpdate = true

                        type = MomentType.BIRTHDAY
                        // datePicker is set as soon as createLunarPicker returns, before any
                        // selection can fire, so !! holds. dateType is 1 when isLunarCalendar is true,
                        // otherwise 0.
                        dateType = if (datePicker!!.isLunarCalendar) 1 else 0
                        periodType = -3
                        image = context.getString(R.string.url_birthday_image)
                        // The picked date is stored as both the current solar date and the source
                        // solar date.
                        solarDate = momentDateTime
                        sourceSolarDate = momentDateTime
                    }

                    /**
                     * 依然处理下日期
                     */

                    CountdownFormatter(context).setMoment(moment).getMoment().apply {
                        // The moment that CountdownFormatter returns from getMoment, after
                        // setMoment has processed it, is what gets saved.
                        MomentRepository.save(this)
                    }

                },
                isLunar = false, title = title
            )
        // createLunarPicker has already returned at this point, so datePicker is non-null before
        // any selection callback can read it.
        datePicker.show()
        return datePicker
    }
}
