/*
 * Opens one ObjectBox BoxStore for the entity model in MyObjectBox and hands out a typed Box for
 * each entity. init must run before any box property is read. Those properties read boxStore, and
 * reading a lateinit property before assignment throws UninitializedPropertyAccessException. init
 * builds the store only on its first call, so later calls keep the existing store and ignore their
 * context.
 */
package com.briverex.ticker.db

import android.content.Context
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.ApproachingTask
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.DetailSettings
import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.bean.ImageSwatch
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.MyObjectBox
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.Widget
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The app's one ObjectBox store and its boxes. MyApplication opens it before anything reads a
 * box; it stays open for the life of the process.
 */
object DBBox {
    lateinit var boxStore: BoxStore
        /**
         * Only init assigns the store, so callers can read it but not replace it.
         */
        private set

    fun init(context: Context) {
        if (!::boxStore.isInitialized) {
            boxStore = MyObjectBox.builder().androidContext(context).build()
        }
    }

    /**
     * Each of these getters calls boxStore.boxFor on every access, so no Box is held in a field
     * here.
     */
    val momentBox: Box<Moment> get() = boxStore.boxFor(Moment::class.java)
    val labelBox: Box<Label> get() = boxStore.boxFor(Label::class.java)
    val widgetBox: Box<Widget> get() = boxStore.boxFor(Widget::class.java)
    val progressWidgetBox: Box<ProgressWidget> get() = boxStore.boxFor(ProgressWidget::class.java)
    val calendarEventBox: Box<CalendarEvent> get() = boxStore.boxFor(CalendarEvent::class.java)
    val alertBox: Box<Alert> get() = boxStore.boxFor(Alert::class.java)
    val approachingTaskBox: Box<ApproachingTask> get() = boxStore.boxFor(ApproachingTask::class.java)
    val timeSpanBox: Box<TimeSpan> get() = boxStore.boxFor(TimeSpan::class.java)
    val huangLiBox: Box<Huangli> get() = boxStore.boxFor(Huangli::class.java)
    val imageSwatchBox: Box<ImageSwatch> get() = boxStore.boxFor(ImageSwatch::class.java)
    val detailSettingsBox: Box<DetailSettings> get() = boxStore.boxFor(DetailSettings::class.java)
}
