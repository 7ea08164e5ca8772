/*
 * Renders the moment page, MomentActivity, on a fixed 360x640dp xhdpi screen and checks its card,
 * top menu, background settings, media picker and numerals font. openPage gives each moment a
 * unique name and uuid, saves it, and opens the activity with the saved id as the "id" extra. The
 * card, background and menu helpers each read the first child of their container. Picker flows
 * open MediaPickerActivity from the background settings dialog and tap items in its list. The
 * picker's result is then handed back to the page with receiveResult, since Robolectric only
 * records results. savePicture draws the window into a PNG.
 */
package com.briverex.ticker.ui.moment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briverex.ticker.R
import com.briverex.ticker.activity.MediaPickerActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.activity.PhotoViewerActivity
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentAnniversaryBinding
import com.briverex.ticker.databinding.FragmentBirthdayBinding
import com.briverex.ticker.databinding.FragmentTopMenuBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.adapter.MediaAdapter
import com.briverex.ticker.ui.dialog.PremiumTipDialog
import com.briverex.ticker.ui.text.CountdownView
import com.briverex.ticker.util.FontCache
import com.briverex.ticker.util.boottask.FontInitBootTask
import com.google.android.exoplayer2.ui.PlayerView
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MomentPageTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPage(moment: Moment): Pair<Long, MomentActivity> {
        // Lets pending main-looper work finish before the moment is saved and the page is built.
        idle()
        moment.name = "page-${System.nanoTime()}"
        moment.uuid = moment.name
        // The returned id goes into the intent and is used afterwards to read the stored moment
        // back.
        val id = MomentRepository.save(moment)
        val intent = Intent(RuntimeEnvironment.getApplication(), MomentActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(MomentActivity::class.java, intent).setup().get()
        idle()
        return id to activity
    }

    private fun MomentActivity.card(): View = findViewById<View>(R.id.card_container).let { (it as android.view.ViewGroup).getChildAt(0) }

    private fun MomentActivity.background(): View = findViewById<android.view.ViewGroup>(R.id.container_bg).getChildAt(0)

    /**
     * The !! fails when the menu container's first child is not a data-bound layout.
     */
    private fun MomentActivity.menu() = DataBindingUtil.getBinding<FragmentTopMenuBinding>(findViewById<android.view.ViewGroup>(R.id.container_menu).getChildAt(0))!!

    @Test
    fun theCardShowsACountdownsDaysAndABirthdaysAgeAndDays() {
        val (_, countdown) = openPage(Moment().apply {
            type = MomentType.COUNTDOWN
            solarDate = LocalDate.now().plusDays(12)
        })
        val card = DataBindingUtil.getBinding<FragmentAnniversaryBinding>(countdown.card())!!
        println("countdown days: " + card.textTwo.text)
        // Twelve days to midnight of the target: 11 whole days and some hours.
        assertTrue(card.textTwo.text.startsWith("Only11d"))
        assertEquals(View.VISIBLE, countdown.findViewById<View>(R.id.functions_container).visibility)
        // Writes a screenshot of the countdown page to target/screens/moment.png.
        savePicture(countdown, "moment")
        // The top menu's function icon folds the function panel away and back.
        countdown.menu().imageTwo.performClick()
        assertEquals(View.GONE, countdown.findViewById<View>(R.id.functions_container).visibility)
        countdown.menu().imageTwo.performClick()
        assertEquals(View.VISIBLE, countdown.findViewById<View>(R.id.functions_container).visibility)

        val (_, birthday) = openPage(Moment().apply {
            type = MomentType.BIRTHDAY
            // The birth date is thirty years ago plus seven days, so the next birthday, also
            // stored as solarDate, is seven days away at age 30. As with the countdown, that shows
            // as six whole days and some hours.
            sourceSolarDate = LocalDate.now().minusYears(30).plusDays(7)
            solarDate = LocalDate.now().plusDays(7)
        })
        val birthdayCard = DataBindingUtil.getBinding<FragmentBirthdayBinding>(birthday.card())!!
        println("birthday: " + birthdayCard.countText.text + birthdayCard.unitText.text + " / " + birthdayCard.timeText.text)
        assertEquals("30", birthdayCard.countText.text.toString())
        assertTrue(birthdayCard.timeText.text.startsWith("Only6d"))
        savePicture(birthday, "birthday")
    }

    @Test
    fun aColourChosenInTheBackgroundSettingsBecomesTheBackground() {
        val (id, page) = openPage(Moment().apply { solarDate = LocalDate.now().plusDays(3) })
        // The third menu icon opens the BackgroundSettingsDialog.
        page.menu().imageThree.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as BackgroundSettingsDialog
        // The ViewPager2's first child is its internal RecyclerView, whose first child is the
        // colour page. The swatch at index 1 matches index 1 of time_progress_colors checked
        // below.
        val colourPage = (dialog.binding.viewPager.getChildAt(0) as RecyclerView).getChildAt(0)
        colourPage.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        idle()

        val colour = page.resources.getIntArray(R.array.time_progress_colors)[1]
        assertEquals(colour, MomentRepository.findById(id)!!.imagePrimaryColor)
        // The chosen colour must be both stored on the moment and drawn as a ColorDrawable on the
        // background view.
        assertEquals(colour, (page.background().background as ColorDrawable).color)
    }

    /** Opens the picker from the page's background settings, as a user does. */
    private fun openPicker(page: MomentActivity): Pair<Intent, MediaPickerActivity> {
        page.menu().imageThree.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as BackgroundSettingsDialog).binding.button.performClick()
        // nextStartedActivity removes and returns the recorded intent. It is kept so the result
        // can be delivered against it later.
        val pickerIntent = shadowOf(page).nextStartedActivity
        assertEquals(MediaPickerActivity::class.java.name, pickerIntent.component!!.className)
        return pickerIntent to Robolectric.buildActivity(MediaPickerActivity::class.java, pickerIntent).setup().get()
    }

    /** Lists [media] on the picker's page [tab] (0 videos, 1 pictures) and taps the last one. */
    private fun tapMedia(picker: MediaPickerActivity, tab: Int, vararg media: Media) {
        // With smoothScroll false, the page switches without animation, so its fragment exists
        // after one idle.
        picker.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        idle()
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position
        // here.
        val list = picker.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as MediaAdapter
        // Puts the media straight into the adapter rather than loading them.
        adapter.addData(media.toList())
        list.measure(0, 0)
        // Lays the list out on a 1080x4000 pixel area so the added rows get view holders.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.layout(0, 0, 1080, 4000)
        // Every item is tapped in order, with an idle after each, so the last tap decides what the
        // caller observes.
        media.forEach {
            list.findViewHolderForAdapterPosition(adapter.getItemPosition(it))!!.itemView.performClick()
            idle()
        }
    }

    @Test
    fun aPictureChosenInTheMediaPickerBecomesTheBackgroundAndOpensInTheViewer() {
        val (id, page) = openPage(Moment().apply { solarDate = LocalDate.now().plusDays(3) })
        val (pickerIntent, picker) = openPicker(page)
        // A premium picture stops at the upgrade tip; a free one is handed back.
        val premium = Media().apply { type = MediaType.PICTURE; url = "http://localhost:8080/m/premium.jpg"; premiumRequired = true }
        tapMedia(picker, 1, premium)
        assertTrue(ShadowDialog.getLatestDialog() is PremiumTipDialog)
        // The picker stays open while the upgrade tip shows.
        assertFalse(picker.isFinishing)
        val free = Media().apply { type = MediaType.PICTURE; url = "http://localhost:8080/m/free.jpg" }
        tapMedia(picker, 1, free)
        assertTrue(picker.isFinishing)

        // Passes the picker's result code and intent back to the page as its activity result.
        shadowOf(page).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals(free.url, MomentRepository.findById(id)!!.bgPicturePath)
        // Tapping the background opens PhotoViewerActivity with the picture's url in EXTRA_URL.
        page.background().performClick()
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(free.url, viewer.getStringExtra(PhotoViewerActivity.EXTRA_URL))
        // The viewer, built from that intent, must not finish right away.
        assertFalse(Robolectric.buildActivity(PhotoViewerActivity::class.java, viewer).setup().get().isFinishing)
    }

    @Test
    fun aVideoChosenInTheMediaPickerPlaysAsTheBackground() {
        val (id, page) = openPage(Moment().apply { solarDate = LocalDate.now().plusDays(3) })
        val (pickerIntent, picker) = openPicker(page)
        // A real temp file gives a path whose Uri.fromFile form can be compared with the player's
        // media item.
        val video = File.createTempFile("picked", ".mp4")
        tapMedia(picker, 0, Media().apply { type = MediaType.VIDEO; url = video.path })

        shadowOf(page).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals(video.path, MomentRepository.findById(id)!!.bgVideoPath)
        assertEquals(Uri.fromFile(video), (page.background() as PlayerView).player!!.currentMediaItem!!.playbackProperties!!.uri)
    }

    @Test
    fun theChosenNumeralsFontIsLoadedAndShownOnTheCounts() {
        idle()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the boot task below reads the chosen font from
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Ab0kiphi", FontCache.ORBITRON).commit()
        // Runs the font boot task directly with the application as its context, instead of waiting
        // for start-up.
        FontInitBootTask().apply { context = app }.run()
        val orbitron = FontCache.getInstance().currentTypeface
        assertNotEquals(Typeface.DEFAULT, orbitron)
        assertEquals(20, FontCache.getInstance().preloadAll().size)

        val (_, page) = openPage(Moment().apply { solarDate = LocalDate.now().plusDays(3) })
        val count = DataBindingUtil.getBinding<FragmentAnniversaryBinding>(page.card())!!
        // assertSame requires the very Typeface object FontCache holds, not merely an equal font.
        assertSame(orbitron, count.textTwo.typeface)
        // The first child of the CountdownView's first group is one of its number TextViews.
        assertSame(orbitron, ((count.countdownView as CountdownView).getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).typeface })
    }

    private fun savePicture(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws when width or height is zero, so the window must already be
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 does not change the output. mkdirs creates
        // target/screens relative to the working directory.
        File("target/screens/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
