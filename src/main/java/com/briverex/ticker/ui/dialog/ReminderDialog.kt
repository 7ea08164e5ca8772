/*
 * Shows a bottom sheet with two wheels for choosing a reminder offset: minuteWheel lists the unit
 * names and hourWheel lists the amounts for the chosen unit. Picking a unit reloads the amount
 * wheel and refreshes the preview text. Confirming turns the unit and amount into a Joda Duration
 * and passes it, with the preview message, to the optional listener before the sheet closes.
 */
package com.briverex.ticker.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.ReminderDialogBinding
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Hours
import org.joda.time.Minutes
import com.contrarywind.adapter.WheelAdapter

class ReminderDialog(private val context: BaseActivity2, val listener: AlertListener? = null) : BottomSheetDialog(
    context,
    R.style.FullBottomSheetDialog
) {

    private val mBinding: ReminderDialogBinding by lazy {
        ReminderDialogBinding.inflate(layoutInflater)
    }

    /**
     * The order of these names must match the unit indices used by amounts and onConfirmClicked: 0
     * is minutes, 1 is hours, and any other index is days.
     */
    private val units by lazy {
        context.resources.getStringArray(R.array.reminder_units)
    }

    interface AlertListener {
        fun onAlertSet(duration: Duration, content: String)
    }


    /**
     * Serves a fixed list of amounts to the wheel; indexOf returns -1 for a value that is not in
     * the list.
     */
    class AmountWheelAdapter(private val values: List<Int>) : WheelAdapter<Int> {

        override fun getItemsCount(): Int {
            return values.size
        }

        override fun getItem(index: Int): Int {
            return values[index]
        }

        override fun indexOf(o: Int): Int {
            return values.indexOf(o)
        }
    }

    /**
     * Amount ranges for each unit position, so no offset reaches the next larger unit: 59 minutes
     * is under an hour and 23 hours is under a day.
     */
    private val minutes = (1..59).toList()
    private val hours = (1..23).toList()
    private val days = (1..7).toList()

    private val amounts = arrayOf(minutes, hours, days)

    /**
     * minuteWheel holds the unit names, so this gives the text of the selected unit.
     */
    private val currentUnit: String
        get() = mBinding.minuteWheel.adapter.getItem(mBinding.minuteWheel.currentItem).toString()

    /**
     * The cast holds because populateAmounts installs only AmountWheelAdapter on hourWheel.
     */
    private val selectedAmount: Int
        get() = mBinding.hourWheel.adapter.getItem(mBinding.hourWheel.currentItem) as Int

    // Fills the amount wheel with the values belonging to the chosen unit
    private fun populateAmounts(unitIndex: Int, initialIndex: Int) {
        // unitIndex must be 0, 1 or 2, one for each list in amounts.
        val values = amounts[unitIndex]
        mBinding.hourWheel.currentItem = initialIndex
        mBinding.hourWheel.setAdapter(AmountWheelAdapter(values))
    }

    private fun onUnitSelected(unitIndex: Int) {
        populateAmounts(unitIndex, 0)
        updateAlertText()
    }

    private fun onAmountSelected(amountIndex: Int) {
        updateAlertText()
    }

    /**
     * Example: amount 5 with the first unit gives "5" followed by that unit's name, inserted into
     * the alert_value format.
     */
    private fun buildAlertMessage() =
        context.getString(R.string.alert_value, "${selectedAmount}${currentUnit}")

    private fun updateAlertText() {
        mBinding.messageText.text = buildAlertMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet cannot be closed by back press or an outside touch, so the cancel and confirm
        // buttons are the only ways out.
        setCancelable(false)

        mBinding.minuteWheel.setCyclic(false)
        val textSize = 24F
        mBinding.minuteWheel.setTextSize(textSize)
        val color = ContextCompat.getColor(context, R.color.black_space_shuttle)
        mBinding.minuteWheel.setTextColorCenter(color)
        // The listener receives the index of the selected unit, which drives the reload of the
        // amount wheel.
        mBinding.minuteWheel.setOnItemSelectedListener(::onUnitSelected)
        mBinding.minuteWheel.setAdapter(object : WheelAdapter<String> {
            override fun getItemsCount(): Int {
                return units.size
            }

            override fun getItem(index: Int): String {
                return units[index]
            }

            override fun indexOf(o: String): Int {
                return units.indexOf(o)
            }
        })

        mBinding.hourWheel.apply {
            setTextSize(textSize)
            setTextColorCenter(color)
            setOnItemSelectedListener(::onAmountSelected)
        }

        // Starts on the minutes list at index 4, so the first amount shown is 5.
        populateAmounts(0, 4)

        setContentView(
            mBinding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )


        mBinding.cancelButton.setOnClickListener(::onCancelClicked)
        mBinding.confirmButton.setOnClickListener(::onConfirmClicked)
    }

    override fun onStart() {
        super.onStart()

        // Run on every start so the sheet spans the full width while its height still wraps the
        // content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.let {
            val unitIndex = mBinding.minuteWheel.currentItem
            val amount = selectedAmount
            // Example: unit index 1 with amount 3 gives Hours.hours(3), a standard duration of
            // 10,800,000 ms.
            val duration = when (unitIndex) {
                0 -> Minutes.minutes(amount).toStandardDuration()
                1 -> Hours.hours(amount).toStandardDuration()
                else -> Days.days(amount).toStandardDuration()
            }
            it.onAlertSet(duration, buildAlertMessage())
        }
        // Runs whether or not a listener is set, so confirming with no listener simply closes the
        // sheet.
        dismiss()
    }
}
