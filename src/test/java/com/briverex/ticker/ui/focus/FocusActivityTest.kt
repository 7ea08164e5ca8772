package com.briverex.ticker.ui.focus

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ActivityFocusBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusActivityTest {

    @Test
    fun theFocusScreenTotalsTheMomentsTimeSpans() {
        val moment = Moment().apply {
            name = "reading-${System.nanoTime()}"
            uuid = name
            type = MomentType.TIME_USAGE
            solarDate = LocalDate.now()
        }
        val id = MomentRepository.save(moment)
        val start = DateTime(2024, 5, 1, 20, 0)
        for (day in 0..1) for (hour in 0..1) TimeSpanRepository.save(TimeSpan().apply {
            startAt = start.plusDays(day).plusHours(hour)
            finishAt = startAt.plusMinutes(45)
            duration = Duration.standardMinutes(45)
            this.moment.target = MomentRepository.findById(id)
        })

        val intent = Intent(RuntimeEnvironment.getApplication(), FocusActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(FocusActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityFocusBinding>(root)!!

        assertEquals(moment.name, activity.title)
        assertEquals("4", binding.functionsBar.footer)
        assertEquals("3.0", binding.tabFunctionsBar.footer)
    }
}
