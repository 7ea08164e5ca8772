/*
 * Checks MomentFunctionsFragment, the function panel of MomentActivity. openMoment saves a moment
 * of the given type dated one year back, optionally with a background video path. It then opens
 * the activity with that id and returns the id together with the fragment found in
 * functions_container. The tests tap panel buttons and read the moment back from MomentRepository
 * to see what was stored. For an unpaid user, the shortcut and calendar functions must store
 * nothing and lead to PremiumActivity instead.
 */
package com.briverex.ticker.ui.moment

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.os.Looper
import com.briverex.ticker.R
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.CalendarEventRepository
import com.briverex.ticker.repository.MomentRepository
import com.google.android.exoplayer2.ui.PlayerView
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MomentScreenTest {

    private fun openMoment(type: MomentType, video: String? = null): Pair<Long, MomentFunctionsFragment> {
        // The app's start (the numerals font among it) runs before a screen opens.
        shadowOf(Looper.getMainLooper()).idle()
        // The nanoTime name keeps each saved moment distinct and is reused as its uuid.
        val id = MomentRepository.save(Moment().apply {
            name = "moment-${System.nanoTime()}"
            uuid = name
            this.type = type
            solarDate = LocalDate.now().minusYears(1)
            bgVideoPath = video
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), MomentActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test when functions_container holds some other fragment.
        return id to activity.supportFragmentManager.findFragmentById(R.id.functions_container) as MomentFunctionsFragment
    }

    @Test
    fun thePauseButtonPausesAndResumesAnAnniversary() {
        val (id, fragment) = openMoment(MomentType.ANNIVERSARY)

        // The first tap must set pauseAt and the second must clear it, so the button works as a
        // toggle.
        fragment.mBinding.funcPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MomentRepository.findById(id)!!.pauseAt)

        fragment.mBinding.funcPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(MomentRepository.findById(id)!!.pauseAt)
    }

    @Test
    fun shortcutAndCalendarStayLockedForAnUnpaidUser() {
        val (id, fragment) = openMoment(MomentType.COUNTDOWN)

        fragment.mBinding.funcShortcut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MomentRepository.findById(id)!!.isShowShortcut)

        fragment.mBinding.funcCalender.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No calendar event may be stored for this moment, and the premium page must be the next
        // activity started.
        assertFalse(CalendarEventRepository.isValidEventId(id))
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aBackgroundVideoIsLoadedIntoThePlayer() {
        // A real temp file makes Uri.fromFile of its path match the media item loaded into the
        // background player.
        val video = File.createTempFile("background", ".mp4")
        val (_, fragment) = openMoment(MomentType.COUNTDOWN, video.path)

        val container = fragment.requireActivity().findViewById<ViewGroup>(R.id.container_bg)
        val player = (container.getChildAt(0) as PlayerView).player!!
        assertEquals(Uri.fromFile(video), player.currentMediaItem!!.playbackProperties!!.uri)
    }
}
