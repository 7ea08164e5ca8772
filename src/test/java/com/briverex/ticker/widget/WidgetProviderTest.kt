/*
 * Robolectric tests that place widgets on the shadow AppWidgetManager host, run a provider's
 * update or options path, and then check the view the host was given and the rows that
 * WidgetService or ProgressWidgetRepository keep. Rows stay in the app's database from one test to
 * the next while widget ids restart, so each test first drops whatever may sit under its id.
 */
package com.briverex.ticker.widget

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.WidgetService
import com.briverex.ticker.db.repository.ProgressWidgetRepository
import com.briverex.ticker.repository.MomentRepository
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * shadowOf(manager) acts as the host: it places widgets and returns the view each provider
     * last sent for an id.
     */
    private val manager = AppWidgetManager.getInstance(app)

    @Test
    fun aMiniWidgetShowsTheMomentItsRowIsBoundTo() {
        val moment = Moment().apply {
            name = "wid-mini-" + UUID.randomUUID()
            solarDate = LocalDate.now().plusDays(12)
        }
        MomentRepository.save(moment)
        val widgetId = shadowOf(manager).createWidget(MiniWidgetProvider::class.java, R.layout.widget_mini_calendar)
        // Ids start again in each test: a row an earlier test left under this one is dropped first.
        WidgetService.remove(widgetId.toLong())
        // The first update must leave a row for the id, since the get below is followed by !!.
        // Binding the moment and putting the row back then lets the second update draw that
        // moment.
        MiniWidgetProvider().onUpdate(app, manager, intArrayOf(widgetId))
        val widget = WidgetService.get(widgetId)!!
        widget.setMoment(moment)
        WidgetService.put(widget)

        MiniWidgetProvider().onUpdate(app, manager, intArrayOf(widgetId))

        val title = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_title)!!
        assertEquals(moment.name, title.text.toString())
    }

    @Test
    fun aTimeProgressWidgetKeepsOneSettingsRowKeyedByItsWidgetId() {
        val widgetId = shadowOf(manager).createWidget(TimeProgressMiniWidgetProvider::class.java, R.layout.widget_progress_mini)
        ProgressWidgetRepository.remove(widgetId)
        // Two updates must add exactly one row, so the second update finds the row keyed by this
        // id instead of adding another.
        val rows = DBBox.progressWidgetBox.count()

        TimeProgressMiniWidgetProvider.update(app, widgetId)
        TimeProgressMiniWidgetProvider.update(app, widgetId)

        assertNotNull(ProgressWidgetRepository.get(widgetId))
        assertEquals(rows + 1, DBBox.progressWidgetBox.count())
        val title = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_title)!!
        // On a fresh row with no type chosen, the title is entry 0 of the title array.
        assertEquals(app.resources.getStringArray(R.array.time_progress_widget_title)[0], title.text.toString())
    }

    @Test
    fun aRealTimeWidgetResizedBeforeItsFirstUpdateShowsAnActiveMoment() {
        MomentRepository.save(Moment().apply { name = "wid-rt-" + UUID.randomUUID(); solarDate = LocalDate.now().plusDays(3) })
        val widgetId = shadowOf(manager).createWidget(RealTimeWidgetProvider::class.java, R.layout.widget_real_time)
        WidgetService.remove(widgetId.toLong())

        // An options change with an empty Bundle and no earlier onUpdate must still create the row
        // and bind an active moment, such as the one saved three days ahead.
        RealTimeWidgetProvider().onAppWidgetOptionsChanged(app, manager, widgetId, Bundle())

        assertNotNull(WidgetService.get(widgetId)!!.moment.target)
    }

    @Test
    fun updatingAllWidgetsDropsTheRowsOfWidgetsTheHostNoLongerHas() {
        // Its id, 900,000 plus 0 to 99,999, is never placed on the host, so the update finds no
        // widget for this row.
        val gone = Widget().apply { id = 900_000L + (0..99_999).random() }
        WidgetService.put(gone)

        WidgetTools.updateAllWidget(app)

        assertNull(WidgetService.get(gone.id.toInt()))
    }
}
