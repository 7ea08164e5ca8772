/*
 * Exercises the home list on MainActivity: row contents and expansion, sorting, search, drag
 * reordering, swipe actions, editing, label filtering, the progress card, the picture fallback and
 * contact import. Helpers save moments with a days-only countdown a given number of days from
 * today and build a visible home screen. Rows are found among the RecyclerView's laid-out children
 * by their name text. Assertions read back through MomentRepository, the adapter's data and the
 * sort preference.
 */
package com.briverex.ticker.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.StateEasySwipeLayout
import com.briverex.ticker.ui.adapter.HomeMomentAdapter
import com.briverex.ticker.ui.focus.FocusActivity
import com.briverex.ticker.util.ext.assignUuid
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    /**
     * Saves a moment the given number of days from today, copying the solar date into the source
     * date. It returns the saved moment so callers can use its id and name.
     */
    private fun save(name: String, days: Int, type: MomentType = MomentType.COUNTDOWN) = Moment().apply {
        this.name = name
        this.type = type
        solarDate = LocalDate.now().plusDays(days)
        sourceSolarDate = solarDate
        countdownFormat = CountdownFormat.getDaysOnly()
        assignUuid() // as every screen that makes a moment does; an empty uuid would go to the server in a later sync
        MomentRepository.save(this)
    }

    /**
     * visible() gives the list a size so rows lay out, and draining the looper runs posted binding
     * before rows are looked up.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        .also { ShadowLooper.idleMainLooper() }

    private fun list(home: MainActivity) = home.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Row text is compared with newlines removed, so a name shown over several lines still
     * matches. single fails when the row is off screen or two rows share the name.
     */
    private fun row(home: MainActivity, name: String): View = list(home).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_name)?.text?.toString()?.replace("\n", "") == name }
    }

    private fun names(home: MainActivity) = (list(home).adapter as HomeMomentAdapter).data.map { it.name }

    /**
     * 1 is the mode read when the preference has never been written.
     */
    private fun sortMode() = PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).getInt("KEY_SORT_MODE", 1)

    @Test
    fun eachRowShowsItsDaysExpandsAndATimeUsageRowOpensFocus() {
        val name = "exam-${System.nanoTime()}"
        save(name, 10)
        val usage = save("usage-${System.nanoTime()}", 0, MomentType.TIME_USAGE)
        val home = home()

        // This reads the first run of digits in the days text. The range 9..10 accepts either
        // count the screen may show for a date ten days away.
        val days = Regex("\\d+").find(row(home, name).findViewById<TextView>(R.id.tv_days).text)!!.value.toInt()
        assertTrue(days in 9..10)
        // Without the item animator, expand and collapse change the row views at once instead of
        // after an animation.
        list(home).itemAnimator = null
        row(home, name).findViewById<View>(R.id.iv_moment).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        row(home, name).findViewById<View>(R.id.iv_collapse).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Once collapsed, the row no longer contains the collapse icon.
        assertTrue(row(home, name).findViewById<View>(R.id.iv_collapse) == null)
        // The click goes to the parent of the status text, not to the text itself.
        row(home, usage.name).findViewById<View>(R.id.tv_status).parent.let { (it as View).performClick() }
        assertEquals(FocusActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun sortChoiceWritesTheModeAndReordersTheList() {
        val early = save("early-${System.nanoTime()}", 3)
        val late = save("late-${System.nanoTime()}", 30)
        val home = home()
        home.findViewById<View>(R.id.btn_sort).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing position 2 in the dialog's list must store sort mode 2, under which the moment
        // 30 days away comes before the one 3 days away.
        dialog.listView.performItemClick(null, 2, 2)

        assertEquals(2, sortMode())
        assertTrue(names(home).indexOf(late.name) < names(home).indexOf(early.name))
    }

    @Test
    fun searchFindsMomentsByName() {
        val name = "Marathon-${System.nanoTime()}"
        // Archived, weekly and last held yesterday: the result counts the days to the next one.
        save(name, -1).apply { periodType = -1; archivedAt = DateTime.now(); MomentRepository.save(this) }
        val home = home()
        home.findViewById<View>(R.id.btn_search).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The lower-case query must still find the mixed-case name.
        dialog.findViewById<EditText>(R.id.search_input).setText(name.lowercase())

        val list = dialog.findViewById<RecyclerView>(R.id.search_list)
        val results = list.adapter as com.briverex.ticker.ui.adapter.SearchResultAdapter
        // The results are one header followed by the single match.
        assertEquals(listOf(true, false), results.data.map { it.isHeader })
        assertEquals(name, results.data[1].moment!!.name)
        // The data is filled as soon as the text changes, but rows are laid out only after the
        // looper runs.
        ShadowLooper.idleMainLooper()
        // A weekly moment last held yesterday is next held six days from now; 5..6 allows for how
        // the count is taken.
        assertTrue(Regex("\\d+").find(list.getChildAt(1).findViewById<TextView>(R.id.tv_days).text)!!.value.toInt() in 5..6)
    }

    @Test
    fun draggingARowSavesTheOrderAndTurnsTheSortManual() {
        val first = save("first-${System.nanoTime()}", 1)
        val second = save("second-${System.nanoTime()}", 2)
        val home = home()
        val rv = list(home)
        val adapter = rv.adapter as HomeMomentAdapter
        val callback = adapter.draggableModule.itemTouchHelperCallback
        val from = rv.getChildViewHolder(row(home, second.name))
        val to = rv.getChildViewHolder(row(home, first.name))

        // The callback is called in ItemTouchHelper's order: selected for drag, move, moved, then
        // clearView to end the drag. The stored positions and the sort mode are checked only after
        // that.
        callback.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(callback.onMove(rv, from, to))
        callback.onMoved(rv, from, from.bindingAdapterPosition, to, to.bindingAdapterPosition, 0, 0)
        callback.clearView(rv, from)

        // 0 is the mode left after a drag.
        assertEquals(0, sortMode())
        assertTrue(MomentRepository.findById(second.id)!!.position < MomentRepository.findById(first.id)!!.position)
    }

    /**
     * Sends a down, two moves and an up, starting 20px inside the right edge and moving 400px to
     * the left, all stamped with one time. The swipe menu must then be open.
     */
    private fun swipeOpen(row: View): StateEasySwipeLayout {
        val swipe = row.findViewById<View>(R.id.swipe_menu).parent as StateEasySwipeLayout
        val t = SystemClock.uptimeMillis()
        val x = swipe.width - 20f
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x - 100, MotionEvent.ACTION_MOVE to x - 400,
            MotionEvent.ACTION_UP to x - 400).forEach { (action, at) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, 20f, 0))
        }
        assertTrue(swipe.isOpen)
        return swipe
    }

    @Test
    fun swipingARowRevealsArchiveAndDelete() {
        val archived = save("archived-${System.nanoTime()}", 4)
        val deleted = save("deleted-${System.nanoTime()}", 6)
        val home = home()

        swipeOpen(row(home, archived.name)).findViewById<View>(R.id.swipe_archive).performClick()
        swipeOpen(row(home, deleted.name)).findViewById<View>(R.id.swipe_delete).performClick()

        assertTrue(MomentRepository.findById(archived.id)!!.isArchived)
        // A deleted moment passes whether it was removed from the store or only marked deleted.
        assertTrue(MomentRepository.findById(deleted.id)?.isDeleted ?: true)
        // Neither row is left in the adapter's data.
        assertTrue(names(home).none { it == archived.name || it == deleted.name })
    }

    @Test
    fun editFromARowUpdatesTheMoment() {
        val moment = save("draft-${System.nanoTime()}", 8)
        val home = home()
        swipeOpen(row(home, moment.name)).findViewById<View>(R.id.swipe_edit).performClick()
        val edit = Robolectric.buildActivity(AddActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The edit screen opens with the row's moment loaded.
        assertEquals(moment.name, edit.findViewById<EditText>(R.id.et_name).text.toString())

        edit.findViewById<EditText>(R.id.et_name).setText(moment.name + " final")
        edit.findViewById<View>(R.id.btn_save).performClick()

        assertEquals(moment.name + " final", MomentRepository.findById(moment.id)!!.name)
        // Exactly one moment has the new name, so saving updated the existing moment instead of
        // adding a copy.
        assertEquals(1, MomentRepository.findAll().count { it.name == moment.name + " final" })
    }

    @Test
    fun theLabelStripFiltersTheList() {
        val inLabel = save("tagged-${System.nanoTime()}", 7)
        val other = save("untagged-${System.nanoTime()}", 7)
        val label = Label().apply { name = "strip-${System.nanoTime()}" }
        LabelRepository.saveLabel(label)
        label.moments.add(inLabel)
        // The label is saved a first time to exist and again after the moment is added, so the
        // link is stored.
        LabelRepository.saveLabel(label)
        val home = home()
        val strip = home.findViewById<ViewGroup>(R.id.ll_tags)
        (0 until strip.childCount).map { strip.getChildAt(it) as TextView }.single { it.text == label.name }.performClick()

        // After the label's chip in the strip is tapped, only moments in that label stay in the
        // list.
        assertTrue(names(home).contains(inLabel.name))
        assertTrue(names(home).none { it == other.name })
        // Other tests count the stored labels: leave none behind.
        LabelRepository.deleteLabel(label)
    }

    @Test
    fun theTimeProgressSwitchShowsTheCardAboveTheList() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(Utils.getApp())
        prefs.edit().putBoolean("Nah0ooco", true).commit()
        val home = home()
        // The preference is true only while the home screen is built, so later tests start with it
        // off.
        prefs.edit().putBoolean("Nah0ooco", false).commit()

        // The card is the list's first child; its first text names the period and its third shows
        // a whole percentage.
        val card = list(home).getChildAt(0).findViewById<ViewGroup>(R.id.linearLayout4)
        assertEquals("This year", (card.getChildAt(0) as TextView).text)
        assertTrue((card.getChildAt(2) as TextView).text.matches(Regex("\\d+%")))
    }

    @Test
    fun aRowWhosePictureCannotBeLoadedShowsTheAppsDefaultPicture() {
        val moment = save("picture-${System.nanoTime()}", 3).apply { image = "file:///missing-${System.nanoTime()}.png" }
        MomentRepository.save(moment)
        val home = home()
        Thread.sleep(500) // Glide's failed load returns from its own threads
        ShadowLooper.idleMainLooper()

        val shown = (row(home, moment.name).findViewById<ImageView>(R.id.iv_moment).drawable as BitmapDrawable).bitmap
        val expected = BitmapFactory.decodeResource(home.resources, R.drawable.default_picture)
        // Only the top-left pixel is compared with the default picture decoded from resources.
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0))
    }

    /** The contacts as the host serves them: one contact with a birthday. */
    class OneBirthdayContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf(contact, "1990-05-04")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * The nanoTime suffix keeps the imported name apart from moments that other tests
             * stored; it is fixed once when the class loads.
             */
            val contact = "Ann-${System.nanoTime()}"
        }
    }

    @Test
    fun theImportCardAddsTheContactsBirthdays() {
        // Registered under the contacts authority, this provider answers the import's contacts
        // queries.
        Robolectric.setupContentProvider(OneBirthdayContacts::class.java, ContactsContract.AUTHORITY)
        // The read permission is granted up front, so the import proceeds without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = home()
        home.findViewById<View>(R.id.btn_import).performClick()

        // The imported moment is named after the contact, followed by the birthday string.
        val name = OneBirthdayContacts.contact + home.getString(R.string.birthday)
        assertEquals(MomentType.BIRTHDAY, MomentRepository.findAll().single { it.name == name }.type)
        assertTrue(names(home).contains(name))
    }
}
