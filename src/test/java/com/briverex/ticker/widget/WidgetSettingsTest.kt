/*
 * Robolectric tests that place a widget, open its settings Activity with the widget id as an
 * extra, work its controls and press save. Each test then reads back both what the host drew and
 * the row that WidgetService or ProgressWidgetRepository stored. pickMoment and pickSwatch answer
 * whichever dialog opened last, so each must come right after the click that opens its dialog.
 */
package com.briverex.ticker.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.ui.dialog.MomentPickerDialog
import com.briverex.ticker.widget.banner.BannerWidgetConfig
import com.briverex.ticker.widget.banner.BannerWidgetProvider
import com.briverex.ticker.widget.medium.ProgressWidgetConfigActivity
import com.briverex.ticker.widget.medium.ProgressWidgetProvider
import com.briverex.ticker.widget.mini.MiniProgressConfig
import com.briverex.ticker.widget.mini.MiniWidgetConfig
import com.briverex.ticker.widget.small.SmallWidgetConfig
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Each widget's settings screen, opened for a placed widget: its rows reach what the widget draws. */
@RunWith(RobolectricTestRunner::class)
class WidgetSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * Fully opaque, so a background drawn in it reads back as exactly this value. pickSwatch finds
     * the swatch view tagged with this Int.
     */
    private val green = Color.parseColor("#FF4CAF50")

    @Test
    fun miniSettingsSetMomentStyleColoursFontAndHeight() {
        val moment = moment()
        val id = place(MiniWidgetProvider::class.java, R.layout.widget_mini_calendar)
        val screen = open(MiniWidgetConfig::class.java, id)
        val b = screen.binding
        // optionTwo stays hidden until the second style (child 1 of the style list) is chosen, as
        // the check after that click shows.
        assertEquals(View.GONE, b.optionTwo.root.visibility)
        // Clicking the screen's root must open a MomentPickerDialog, since pickMoment casts the
        // latest dialog to one.
        b.root.performClick()
        pickMoment(moment)
        (screen.findViewById<ViewGroup>(R.id.layout_style_list).getChildAt(1)).performClick()
        assertEquals(View.VISIBLE, b.optionTwo.root.visibility)
        b.colorPicker.root.performClick()
        pickSwatch(green)
        // The expected colour is read back from the bar afterwards, so the test does not depend on
        // which colour 30% of the width gives.
        touch(b.bottomBar.colorSeekBar, 0.3f)
        b.optionFour.seekBar.progress = 40
        b.optionTwo.seekBar.progress = 50
        b.btnSave.performClick()

        val drawn = shadowOf(manager).getViewFor(id)
        val title = drawn.findViewById<TextView>(R.id.tv_title)
        assertEquals(moment.name, title.text.toString())
        assertEquals(b.bottomBar.colorSeekBar.color, title.currentTextColor)
        // The 40 set on optionFour is a size in sp: tv_days must measure 40sp converted to pixels,
        // within 0.1.
        assertEquals(sp(40), drawn.findViewById<TextView>(R.id.tv_days).textSize, 0.1f)
        val bg = bitmap(drawn, R.id.bg)
        assertEquals(green, bg.getPixel(bg.width / 2, bg.height / 2))
        // The background must be 50 pixels taller than the stored height once optionTwo is set to
        // 50, for example 150 for a stored 100.
        assertEquals(WidgetService.get(id)!!.height + 50, bg.height)
    }

    @Test
    fun smallSettingsSetBackgroundColourOpacityAndRadius() {
        val id = place(ImageWidgetProvider::class.java, R.layout.widget_small_image)
        val screen = open(SmallWidgetConfig::class.java, id)
        val b = screen.binding
        (screen.findViewById<ViewGroup>(R.id.layout_style_list).getChildAt(1)).performClick()
        b.colorPicker.root.performClick()
        pickSwatch(green)
        touch(b.sizePicker.alphaSeekBar, 0.5f)
        b.optionThree.seekBar.progress = 12
        b.btnSave.performClick()

        val bg = bitmap(shadowOf(manager).getViewFor(id), R.id.background)
        val centre = bg.getPixel(bg.width / 2, bg.height / 2)
        assertColour(green, centre, b.sizePicker.alphaSeekBar.alphaValue)
        // A fully transparent corner pixel shows that radius 12 cut the corner.
        assertEquals(0, Color.alpha(bg.getPixel(0, 0)))
    }

    @Test
    fun bannerSettingsSetFontTextColourRadiusThenPictureAndBlur() {
        // placeUnsaved leaves no row for the id, so this first screen starts with nothing stored.
        val id = placeUnsaved(BannerWidgetProvider::class.java, R.layout.widget_banner_pure_color)
        var b = open(BannerWidgetConfig::class.java, id).binding
        touch(b.bottomBar.colorSeekBar, 0.6f)
        b.optionFour.seekBar.progress = 30
        b.optionThree.seekBar.progress = 10
        b.btnSave.performClick()
        var drawn = shadowOf(manager).getViewFor(id)
        val title = drawn.findViewById<TextView>(R.id.tv_title)
        assertEquals(b.bottomBar.colorSeekBar.color, title.currentTextColor)
        assertEquals(30, WidgetService.get(id)!!.fontSize)
        val bg = bitmap(drawn, R.id.bg)
        // Radius 10 clears the corner, while the centre keeps some opacity.
        assertEquals(0, Color.alpha(bg.getPixel(0, 0)))
        assertNotEquals(0, Color.alpha(bg.getPixel(bg.width / 2, bg.height / 2)))

        val screen = open(BannerWidgetConfig::class.java, id)
        b = screen.binding
        (screen.findViewById<ViewGroup>(R.id.layout_style_list).getChildAt(1)).performClick()
        b.colorPicker.root.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = Uri.parse("content://media/external/images/media/7")
        val request = shadowOf(screen).nextStartedActivityForResult
        // The answer is RESULT_OK with the picture's Uri as data; its string form must end up as
        // bgImage.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        b.optionOne.seekBar.progress = 8
        b.btnSave.performClick()
        drawn = shadowOf(manager).getViewFor(id)
        assertEquals(View.VISIBLE, drawn.findViewById<View>(R.id.tv_days).visibility)
        val row = WidgetService.get(id)!!
        assertEquals(picked.toString(), row.bgImage)
        assertEquals(8, row.blurRadius)
    }

    @Test
    fun miniProgressSettingsSetColoursOpacityAndRadius() {
        val id = place(TimeProgressMiniWidgetProvider::class.java, R.layout.widget_progress_mini)
        val b = open(MiniProgressConfig::class.java, id).binding
        // On this screen, toggleBlockAlt sets the value's text colour, toggleBlock the stored
        // background colour, headerBlock the background's imageAlpha, and timerBlock the stored
        // corner radius, as the checks below read them.
        touch(b.toggleBlockAlt.colorSeekBar, 0.4f)
        touch(b.toggleBlock.colorSeekBar, 0.7f)
        touch(b.headerBlock.alphaSeekBar, 0.5f)
        b.timerBlock.seekBar.progress = 30
        b.button.performClick()

        val drawn = shadowOf(manager).getViewFor(id)
        val value = drawn.findViewById<TextView>(R.id.tv_value)
        assertEquals(b.toggleBlockAlt.colorSeekBar.color, value.currentTextColor)
        assertEquals(b.headerBlock.alphaSeekBar.alphaValue, drawn.findViewById<ImageView>(R.id.bg).imageAlpha)
        val row = ProgressWidgetRepository.get(id)!!
        assertEquals(b.toggleBlock.colorSeekBar.color, row.backgroundColor)
        assertEquals(30, row.cornerRadius)
    }

    @Test
    fun progressWidgetSettingsSetColoursOpacityRadiusCustomMomentAndRefresh() {
        val moment = moment(progress = true)
        val id = place(ProgressWidgetProvider::class.java, R.layout.widget_progress)
        // The host's size for the widget, a 250 minimum width and a 110 maximum height, is set
        // before its settings screen opens.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110)
        })
        val b = open(ProgressWidgetConfigActivity::class.java, id).binding
        // playbackBlockAlt is hidden on this screen, while playbackBlock opens the moment picker.
        assertEquals(View.GONE, b.playbackBlockAlt.root.visibility)
        b.playbackBlock.root.performClick()
        pickMoment(moment)
        touch(b.toggleBlockAlt.colorSeekBar, 0.4f)
        touch(b.toggleBlock.colorSeekBar, 0.2f)
        touch(b.headerBlock.alphaSeekBar, 0.5f)
        b.timerBlock.seekBar.progress = 12
        // countdownBlock's switch is the refresh switch that the real-time check at the end relies
        // on.
        b.countdownBlock.toggleSwitch.performClick()
        b.button.performClick()

        val drawn = shadowOf(manager).getViewFor(id)
        assertEquals(moment.name, drawn.findViewById<TextView>(R.id.tv_custom).text.toString())
        assertEquals(View.VISIBLE, drawn.findViewById<View>(R.id.layout_custom).visibility)
        assertEquals(b.toggleBlockAlt.colorSeekBar.color, drawn.findViewById<TextView>(R.id.tv_today).currentTextColor)
        val bg = bitmap(drawn, R.id.bg)
        val centre = bg.getPixel(bg.width / 2, bg.height / 2)
        // The centre pixel must be the background colour at headerBlock's opacity, each channel
        // within 2.
        assertColour(b.toggleBlock.colorSeekBar.color, centre, b.headerBlock.alphaSeekBar.alphaValue)
        assertEquals(0, Color.alpha(bg.getPixel(0, 0)))
        // The refresh switch puts the widget on the real-time tick.
        drawn.findViewById<TextView>(R.id.tv_today_value).text = "-"
        // The drawn value was set to a dash first, so the check below passes only if this update
        // redraws the widget.
        RealTimeService.update(app)
        assertNotEquals("-", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tv_today_value).text.toString())
    }

    @Test
    fun theProgressTypeReachesWeekMonthYearAndAMoment() {
        val moment = moment(progress = true)
        val id = place(TimeProgressMiniWidgetProvider::class.java, R.layout.widget_progress_mini)
        val titles = app.resources.getStringArray(R.array.time_progress_widget_title)
        // Types 1 to 4 are both the list positions clicked and the title indexes expected. Type 4
        // is the moment type, which opens the moment picker.
        for (type in 1..4) {
            // The screen is opened again on each pass, so every type is saved from a fresh screen
            // over the row left by the previous pass.
            val b = open(MiniProgressConfig::class.java, id).binding
            b.playbackBlockAlt.root.performClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(list.adapter.getView(type, null, list), type, type.toLong())
            if (type == 4) pickMoment(moment)
            // Runs the pending data binding so that valueText shows the picked type before it is
            // read.
            b.executePendingBindings()
            assertEquals(titles[type], b.playbackBlockAlt.valueText.text.toString())
            b.button.performClick()
            val title = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tv_title).text.toString()
            // For the moment type, the drawn title is the moment's name rather than a title entry.
            assertEquals(if (type == 4) moment.name else titles[type], title)
        }
    }

    @Test
    fun savingUntouchedKeepsTheRowAndAWidgetMadeThereGetsItsProviderDefaults() {
        val bannerId = placeUnsaved(BannerWidgetProvider::class.java, R.layout.widget_banner_pure_color)
        open(BannerWidgetConfig::class.java, bannerId).binding.btnSave.performClick()
        val banner = WidgetService.get(bannerId)!!
        // An untouched first save stores the provider defaults: font size 18, and width 320 taken
        // from the minWidth that placeUnsaved gave the widget.
        assertEquals(18, banner.fontSize)
        assertEquals(320, banner.width)
        banner.fontSize = 20
        banner.bgCornerRadius = 7
        WidgetService.put(banner)
        // Saving untouched again keeps the values written straight into the row, so the screen
        // starts from the stored row rather than from defaults.
        open(BannerWidgetConfig::class.java, bannerId).binding.btnSave.performClick()
        assertEquals(20, WidgetService.get(bannerId)!!.fontSize)
        assertEquals(7, WidgetService.get(bannerId)!!.bgCornerRadius)

        val progressId = place(TimeProgressMiniWidgetProvider::class.java, R.layout.widget_progress_mini)
        open(MiniProgressConfig::class.java, progressId).binding.button.performClick()
        assertEquals(16, ProgressWidgetRepository.get(progressId)!!.cornerRadius)
    }

    /** A placed widget; rows an earlier test left under the same id are dropped first. */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int): Int {
        val id = shadowOf(manager).createWidget(provider, layout)
        // Ids restart in each test, so rows of both kinds that an earlier test left under this id
        // are removed before the first update.
        WidgetService.remove(id.toLong())
        ProgressWidgetRepository.remove(id)
        shadowOf(manager).getAppWidgetProviderFor(id).onUpdate(app, manager, intArrayOf(id))
        return id
    }

    /** As the host does: the widget's provider and size, and no update before its settings are saved. */
    private fun placeUnsaved(provider: Class<out AppWidgetProvider>, layout: Int) = place(provider, layout).also {
        // Replaces the widget's info with one naming the provider and a 320 minimum width, then
        // removes the row made by the update in place, so the screen opens with no row.
        shadowOf(manager).putWidgetInfo(it, AppWidgetProviderInfo().apply { this.provider = ComponentName(app, provider); minWidth = 320 })
        WidgetService.remove(it.toLong())
    }

    private fun <T : Activity> open(screen: Class<T>, id: Int): T {
        val activity = Robolectric.buildActivity(screen, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // Runs the tasks the screen posted to the main looper while it was being set up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A moment 30 days ahead. A progress moment also starts 10 days back, so it is 10 of its 40
     * days along.
     */
    private fun moment(progress: Boolean = false) = Moment().apply {
        name = "wid-set-" + UUID.randomUUID()
        solarDate = LocalDate.now().plusDays(30)
        if (progress) {
            type = MomentType.TIME_PROGRESS
            startDate = LocalDate.now().minusDays(10)
        }
        MomentRepository.save(this)
    }

    private fun pickMoment(moment: Moment) =
        (ShadowDialog.getLatestDialog() as MomentPickerDialog).listener!!.onMomentPicked(listOf(moment))

    private fun pickSwatch(color: Int) =
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>(color).performClick()

    private fun touch(bar: View, fraction: Float) {
        // Sends only ACTION_DOWN, at x equal to width times fraction and y equal to 1; for
        // example, 0.3 on a 200-pixel bar touches x 60. No move or up event follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width * fraction, 1f, 0))
    }

    private fun assertColour(colour: Int, pixel: Int, alpha: Int) =
        listOf(24 to alpha, 16 to (colour shr 16), 8 to (colour shr 8), 0 to colour).forEach { (shift, expected) ->
            assertEquals((expected and 255).toFloat(), (pixel shr shift and 255).toFloat(), 2f)
        }

    private fun bitmap(drawn: View, id: Int): Bitmap = (drawn.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap

    private fun sp(size: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), app.resources.displayMetrics)
}
