/*
 * Drives the add flow from the home screen's add button through the type dialog. An anniversary is
 * filled in by calling the date, label and alert listeners directly and then saved; a birthday is
 * saved straight from its picker. Each test reads the stores back, matching the new moment by a
 * unique name or by the ids present before. It then checks the type, date, labels, alert time or
 * home list.
 */
package com.briverex.ticker.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.adapter.HomeMomentAdapter
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddActivityTest {

    @Test
    fun aMomentOfTheChosenTypeIsAddedWithItsDateLabelsAndReminder() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_anniversary).performClick()
        // The type button starts AddActivity through an intent, which is replayed here to build
        // that activity with the chosen type.
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(AddActivity::class.java, intent).setup().get()

        val name = "trip-${System.nanoTime()}"
        val date = LocalDate.now().plusDays(10)
        val label = LabelRepository.getAllLabels().first()
        activity.findViewById<EditText>(R.id.et_name).setText(name)
        // The listeners get values as the pickers would send them, which skips the picker dialogs;
        // each listener is built on the activity it updates.
        SolarDateListener(activity).onSolarDateSelected(date, 0)
        LabelsSelectListener(activity).onLabelsSelected(listOf(label))
        AlertSetListener(activity).onAlertSet(Duration.standardDays(1), "Remind 1d before")
        assertEquals("Remind 1d before", activity.findViewById<TextView>(R.id.tv_alerts).text.toString())
        activity.findViewById<View>(R.id.btn_save).performClick()

        // single fails if the save stored the moment twice or not at all.
        val saved = MomentRepository.findAll().single { it.name == name }
        assertEquals(MomentType.ANNIVERSARY, saved.type)
        assertEquals(date, saved.solarDate)
        assertTrue(LabelRepository.getLabelsByMomentId(saved.id).any { it.id == label.id })
        val alert = AlertScheduler.findAll().single { it.moment.targetId == saved.id }
        // A one-day duration puts the alert one day before the moment's target time: a target ten
        // days ahead gives an alert nine days ahead at the same time of day.
        assertEquals(saved.targetDateTime().minusDays(1), alert.nextTime)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTypeChoicesBirthdayAddsAYearlyBirthdayThroughTheBirthdayPickerAndTheHomeListsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The ids present before the tap let the new moment be found without knowing its name.
        val before = MomentRepository.findAll().map { it.id }.toSet()
        main.findViewById<View>(R.id.btn_add).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_birthday).performClick()
        // tv_ok is looked up in the main window's decor view, where the birthday picker is shown.
        main.window.decorView.findViewById<View>(R.id.tv_ok).performClick()

        val saved = MomentRepository.findAll().single { it.id !in before }
        assertEquals(MomentType.BIRTHDAY, saved.type)
        assertEquals(-3, saved.periodType)
        assertEquals(main.getString(R.string.birthday), saved.name)
        assertEquals(main.getString(R.string.url_birthday_image), saved.image)
        // The home adapter's data already holds the new moment without the activity being
        // recreated.
        assertTrue((main.findViewById<RecyclerView>(R.id.recycler_view).adapter as HomeMomentAdapter).data.any { it.id == saved.id })
    }
}
