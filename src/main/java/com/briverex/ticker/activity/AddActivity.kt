package com.briverex.ticker.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import com.briverex.ticker.BR
import com.briverex.ticker.R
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

/** Adds a moment: its name, date (solar or lunar), labels and reminders; Save stores them. */
class AddActivity : BaseActivity2() {
    val moment = Moment().apply {
        solarDate = LocalDate.now()
        sourceSolarDate = solarDate
    }
    var selectedLabels: MutableList<Label> = mutableListOf()
    private val alerts = mutableListOf<Alert>()

    fun addAlert(alert: Alert) {
        alerts.add(alert)
        findViewById<TextView>(R.id.tv_alerts).text = alerts.joinToString { getString(R.string.alert_value, it.duration.toString()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add)
        val dateView = findViewById<TextView>(R.id.tv_date)
        dateView.text = moment.eventDateText()
        moment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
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
        for (label in selectedLabels) {
            label.moments.add(moment)
            LabelRepository.saveLabel(label)
        }
        for (alert in alerts) {
            alert.moment.target = moment
            AlertScheduler.schedule(alert)
        }
        UploadWorkScheduler(this).enqueueUploads()
        finish()
    }
}
