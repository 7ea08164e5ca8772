/*
 * Adds a new moment or edits a stored one. The moment comes from the id in the intent, or is built
 * for today when no stored moment matches. Name, date, labels and alerts are held in the activity
 * until Save. Save stores the moment, moves it between labels by comparing the labels picked now
 * with those it had, schedules the alerts added here, queues uploads and closes. The date text
 * follows the moment through its solarDate change callback.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import com.briverex.ticker.BR
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.worker.sync.UploadWorkScheduler
import com.briverex.ticker.ui.dialog.DatePickerDialog
import com.briverex.ticker.ui.dialog.ReminderDialog
import com.briverex.ticker.ui.label.LabelPickerDialog
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.eventDateText
import org.joda.time.LocalDate

/** Adds a moment of the chosen type, or edits the given one: its name, date (solar or lunar),
 * labels and reminders; Save stores them. */
class AddActivity : BaseActivity2() {
    /**
     * start always sends an id; 0, or an id with no stored moment, leads to a new Moment.
     */
    val moment: Moment by lazy {
        MomentRepository.findById(intent.getLongExtra(EXTRA_ID, 0)) ?: Moment().apply {
            solarDate = LocalDate.now()
            sourceSolarDate = solarDate
            // A missing type extra gives COUNTDOWN. A name that isn't a MomentType constant makes
            // valueOf throw.
            type = MomentType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: MomentType.COUNTDOWN.name)
            // Only a time-progress moment also gets a start date, set to today.
            if (type == MomentType.TIME_PROGRESS) startDate = solarDate
        }
    }
    /**
     * Empty for a new moment; for a stored one a copy of oldLabels, so changing it leaves the
     * baseline for save's comparison intact.
     */
    var selectedLabels: MutableList<Label> = mutableListOf()
    private var oldLabels: List<Label> = listOf()
    /**
     * Only alerts added on this screen; save schedules these and no others.
     */
    private val alerts = mutableListOf<Alert>()

    fun addAlert(alert: Alert) {
        alerts.add(alert)
        // Rewrites the whole line each time, e.g. two alerts show as "first, second"
        // (joinToString's default separator).
        findViewById<TextView>(R.id.tv_alerts).text = alerts.joinToString { it.content }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add)
        // Only a stored moment has an id, so only then are its name and current labels filled in.
        if (moment.id != null) {
            findViewById<EditText>(R.id.et_name).setText(moment.name)
            oldLabels = LabelRepository.getLabelsByMomentId(moment.id)
            selectedLabels = oldLabels.toMutableList()
        }
        val dateView = findViewById<TextView>(R.id.tv_date)
        dateView.text = moment.eventDateText()
        moment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only solarDate changes redraw the date; other property changes are ignored.
                if (propertyId == BR.solarDate) dateView.text = moment.eventDateText()
            }
        })
        dateView.setOnClickListener {
            DatePickerDialog(this, moment.solarDate, moment.dateType == 1, SolarDateListener(this)).show()
        }
        findViewById<View>(R.id.row_labels).setOnClickListener {
            LabelPickerDialog(this, selectedLabels, LabelsSelectListener(this)).show()
        }
        findViewById<View>(R.id.row_alert).setOnClickListener { ReminderDialog(this, AlertSetListener(this)).show() }
        findViewById<View>(R.id.btn_save).setOnClickListener { save() }
    }

    private fun save() {
        moment.name = findViewById<EditText>(R.id.et_name).text.toString()
        moment.assignUuid()
        moment.isNeedUpdate = true // a new moment is the account's to upload, or the next sync drops it
        MomentRepository.save(moment)
        // Labels are compared by id. With old {A, B} and selected {B, C}, A loses the moment and C
        // gains it; B is neither saved nor changed.
        for (label in oldLabels.filter { old -> selectedLabels.none { it.id == old.id } }) {
            label.moments.removeById(moment.id)
            LabelRepository.saveLabel(label)
        }
        for (label in selectedLabels.filter { new -> oldLabels.none { it.id == new.id } }) {
            label.moments.add(moment)
            LabelRepository.saveLabel(label)
        }
        // Runs after the moment has been saved, and each alert is pointed at it before scheduling.
        for (alert in alerts) {
            alert.moment.target = moment
            AlertScheduler.schedule(alert)
        }
        UploadWorkScheduler(this).enqueueUploads()
        finish()
    }

    companion object {
        private const val EXTRA_ID = "moment_id"
        private const val EXTRA_TYPE = "moment_type"

        /** Opens the add screen for a new moment of the type, or for editing the moment of the id. */
        fun start(context: Context, id: Long = 0, type: MomentType = MomentType.COUNTDOWN) {
            // Both extras are always set, so a new moment arrives with id 0 and the given type.
            context.startActivity(Intent(context, AddActivity::class.java)
                .putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, type.name))
        }
    }
}
