/*
 * Shows one moment's focus summary. The moment is read once from the intent's id, the view model
 * supplies the record totals bound to the layout, and a pager picks the range whose per-day
 * minutes feed the chart. onResume reloads both the totals and the chart, so time recorded on the
 * timer or deleted in the history shows on return. Buttons lead to the timer, the pomodoro
 * settings, the history and a share sheet.
 */
package com.briverex.ticker.ui.focus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityFocusBinding
import com.briverex.ticker.databinding.BarChartBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.ui.dialog.CountdownFormatDialog2
import com.briverex.ticker.ui.focus.history.FocusHistoryActivity
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.sumDurations
import org.joda.time.LocalDate

/** The focus screen of a time-usage moment: its name, date and the totals of its time spans. */
class FocusActivity : BaseActivity2() {

    private val viewModel by viewModels<FocusDetailViewModel>()
    private lateinit var binding: ActivityFocusBinding
    private lateinit var moment: Moment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus)
        // A missing or unknown id ends the screen at once and leaves moment uninitialized, which
        // onResume checks.
        moment = MomentRepository.findById(intent.getLongExtra("id", -1)) ?: run {
            finish()
            return
        }
        title = moment.name
        viewModel.load(moment.id)
        binding.lifecycleOwner = this
        binding.moment = moment
        binding.focusState = viewModel
        binding.titleText.text = moment.eventDateText()
        binding.backButton.setOnClickListener { finish() }
        binding.addButton.setOnClickListener { FocusDetailActivity.start(this, moment.id) }
        binding.settingsButton.setOnClickListener { startActivity(Intent(this, FocusSettingsActivity::class.java)) }
        binding.shareButton.setOnClickListener { share() }
        binding.functionsBar.root.setOnClickListener { FocusHistoryActivity.start(this, moment.id) }
        binding.tabFunctionsBar.root.setOnClickListener { CountdownFormatDialog2.createFormatDialog(moment, this) }
        initPager()
    }

    override fun onResume() {
        super.onResume()
        // Guards against the early finish in onCreate, where moment was never set.
        if (!::moment.isInitialized) return
        viewModel.load(moment.id)
        // Redraws the chart for the page already showing, since spans may have changed while the
        // screen was away.
        showRange(binding.pager.currentItem)
    }

    /** One chart page for each range; the tab titles sit in the indicator and follow the pager. */
    private fun initPager() {
        // Each page only inflates an empty bar-chart layout and nothing is bound to it; the chart
        // that showRange fills is the activity's own usageChart.
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = RANGES.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(BarChartBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val tabs = LinearLayout(this)
        RANGES.forEachIndexed { index, (title, _) ->
            tabs.addView(TextView(this).apply {
                setText(title)
                setPadding(24, 8, 24, 8)
                // A selected tab takes the primary colour and the others grey; onPageSelected sets
                // the selected flag.
                setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(getColor(R.color.colorPrimary), Color.GRAY)))
                setOnClickListener { binding.pager.currentItem = index }
            })
        }
        binding.tabIndicator.addView(tabs)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the layout's page index, the highlighted tab and the chart in step with
                // every page change, whether it comes from a swipe or a tab tap.
                binding.pageIndex = position
                for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
                showRange(position)
            }
        })
    }

    /** The chart and its total over the range of the page: minutes timed on each day, oldest first. */
    private fun showRange(page: Int) {
        val days = RANGES[page].second
        val today = LocalDate.now()
        // Reads all spans of the moment on each call and groups them by the day they started, so a
        // span that runs past midnight counts wholly on its first day.
        val byDay = TimeSpanRepository.findByMomentId(moment.id).groupBy { it.startAt.toLocalDate() }
        // For 7 days this maps 6 down to 0, giving today minus 6 through today, and a day with no
        // spans sums an empty list. Minutes are truncated per day, so the total is the sum of
        // those whole minutes.
        val minutes = (days - 1 downTo 0).map { byDay[today.minusDays(it)].orEmpty().sumDurations().standardMinutes }
        binding.usageChart.values = minutes
        binding.subtitleText.text = getString(R.string.focus_range_total, minutes.sum())
    }

    private fun share() {
        // Does nothing until the view model has produced its totals.
        val tab = viewModel.focusTab.value ?: return
        val text = getString(R.string.focus_share, moment.name, tab.totalRecord, tab.totalTime)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, null))
    }

    companion object {
        /** The pages: their title and how many days back they reach. */
        private val RANGES = listOf(R.string.focus_week to 7, R.string.focus_month to 30)

        fun start(context: Context, id: Long) {
            val intent = Intent(context, FocusActivity::class.java).putExtra("id", id)
            // Starting an activity from a context that isn't an Activity needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
