/*
 * The launcher screen. refresh rebuilds the whole screen. It merges the active moments with the
 * time-usage ones, filters them by the selected label and sorts them. It then updates the
 * time-progress header, the welcome card, the contacts-import card and the label strip. onResume,
 * label taps, sort changes, removals and imports all go through refresh. A finished drag writes
 * the shown order into each moment's position and sets the stored sort mode to 0. Sort mode, the
 * closed import card and the progress switch are kept in preferences through PreferenceDelegate.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemTimeProgressBinding
import com.briverex.ticker.databinding.MomentListBinding
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.ui.account.showAccountHeader
import com.briverex.ticker.ui.adapter.HomeMomentAdapter
import com.briverex.ticker.ui.adapter.MomentDragCallback
import com.briverex.ticker.ui.adapter.SearchResultAdapter
import com.briverex.ticker.ui.adapter.SearchResultItem
import com.briverex.ticker.ui.dialog.MomentTypeDialog
import com.briverex.ticker.ui.dialog.PickerDialogs
import com.briverex.ticker.ui.fragment.SettingsFragment
import com.briverex.ticker.util.ContactsHelper
import com.briverex.ticker.util.ProgressCalculator
import com.briverex.ticker.util.ext.openMoment
import com.briverex.ticker.util.ext.sortMomentsByPreference
import org.joda.time.LocalDate
import androidx.recyclerview.widget.ItemTouchHelper

/** The launcher screen: the home moments list with its header; a tap opens the moment, the add
 * icon the type choice and then the add screen, search and sort their dialogs, the label strip
 * filters the list, the labels icon opens the labels, the settings icon the settings. */
class MainActivity : BaseActivity2() {

    private lateinit var binding: MomentListBinding
    /**
     * Starts empty; refresh replaces its data through submit.
     */
    private val adapter = HomeMomentAdapter(mutableListOf())
    /**
     * Index into R.array.sort, used as the sort dialog's checked item; 1 until the user picks
     * another, and 0 after any drag.
     */
    private var sortMode by PreferenceDelegate(KEY_SORT_MODE, 1)
    /**
     * Once true, the import card stays hidden.
     */
    private var importCardClosed by PreferenceDelegate("KEY_IMPORT_CARD_CLOSED", false)
    /** The time-progress switch of the settings (SettingsFragment2). */
    private val showTimeProgress by PreferenceDelegate("Nah0ooco", false)
    /**
     * Lazy, so it is inflated only after binding exists; it is inflated against the list but not
     * attached, and the adapter takes it as a header.
     */
    private val timeProgress by lazy { ItemTimeProgressBinding.inflate(layoutInflater, binding.recyclerView, false) }

    /** The label the list is filtered by; null shows every moment. */
    var selectedLabelId: Long? = null
        /**
         * Changed only through selectLabel, which also runs refresh.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_moment_list)
        binding.titleView.text = LocalDate.now().toString("yyyy-MM-dd")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A removed moment makes the whole list load again.
        adapter.onRemoved = ::refresh
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.itemTouchHelperCallback = MomentDragCallback(adapter.draggableModule)
        adapter.draggableModule.itemTouchHelper = ItemTouchHelper(adapter.draggableModule.itemTouchHelperCallback)
        // Set after the drag callback, since attaching the adapter attaches its touch helper.
        binding.recyclerView.adapter = adapter
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}
            // Only the end of a drag acts; the start and moves are ignored.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) = saveOrder()
        })
        findViewById<View>(R.id.btn_add).setOnClickListener {
            MomentTypeDialog(this) { type ->
                // A birthday is added through the birthday picker, which gives it its yearly period.
                if (type == MomentType.BIRTHDAY) PickerDialogs.showBirthdayPicker(this).setOnDismissListener { refresh() }
                else AddActivity.start(this, type = type)
            }.show()
        }
        binding.addButton.setOnClickListener { showSearch() }
        binding.backButton.setOnClickListener { showSortChoice() }
        binding.moreButton.setOnClickListener { startActivity(android.content.Intent(this, EventListActivity::class.java)) }
        binding.iconView.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance(), SettingsFragment.KEY)
                .addToBackStack(null)
                .commit()
        }
        // First start: the licence agreement; disagreeing closes the app.
        if (!preferences.getBoolean(KEY_LICENSE_AGREED, false)) AgreeLicenseDialog(this, object : AgreeLicenseDialog.AgreementListener {
            // Only agreeing is stored, so a user who disagrees sees the dialog again on the next
            // start.
            override fun onAgreementResult(agreed: Boolean) = if (agreed) preferences.edit().putBoolean(KEY_LICENSE_AGREED, true).apply() else finish()
        }).show()
        // emptyView serves as the "All" chip: a tap clears the label filter.
        binding.emptyView.setOnClickListener { selectLabel(null) }
        binding.emptyLayout.titleView.setText(R.string.home_welcome_title)
        binding.emptyLayout.subtitleView.setText(R.string.home_welcome_subtitle)
        binding.emptyLayout.dayView.text = "0"
        binding.emptyLayout.unitView.setText(R.string.unit_day)
        binding.headerLayout.root.findViewById<View>(R.id.btn_import).setOnClickListener {
            // Import runs only from the permission callback.
            ContactsHelper.requestPermission { importFromContacts() }
        }
        binding.headerLayout.root.findViewById<View>(R.id.btn_cancel_import).setOnClickListener {
            // Stored before refresh, so the refresh that follows hides the card.
            importCardClosed = true
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, so a sign-in change shows on return.
        showAccountHeader(findViewById(R.id.tv_nick))
        refresh()
    }

    /** Reads the moments again (time usage included), filtered by the chosen label and sorted. */
    fun refresh() {
        // Looked up on each refresh. A label that no longer exists gives null, so the list shows
        // everything while selectedLabelId keeps the old id.
        val label = selectedLabelId?.let { LabelRepository.getLabelById(it) }
        // Time-usage moments are read separately and appended; the preference sort then orders the
        // combined list.
        val moments = (MomentRepository.findActiveExceptTimeUsage() + MomentRepository.findActiveByType(MomentType.TIME_USAGE))
            .filter { m -> label == null || label.moments.any { it.id == m.id } }.toMutableList()
        moments.sortMomentsByPreference(this)
        adapter.submit(moments)
        showTimeProgressCard()
        // The welcome card appears only with no moments and no label filter; an empty filtered
        // list shows neither.
        binding.emptyLayout.root.visibility = if (moments.isEmpty() && label == null) View.VISIBLE else View.GONE
        // The import card shows until it is closed, and only while there are no birthday moments.
        binding.headerLayout.root.visibility = if (!importCardClosed && MomentRepository.countByType(MomentType.BIRTHDAY) == 0L) View.VISIBLE else View.GONE
        showLabels()
    }

    /** The time-progress card above the list: what is left of today, the week, month and year. */
    private fun showTimeProgressCard() {
        // With the switch off, any progress header is removed and nothing is computed.
        if (!showTimeProgress) return adapter.removeAllHeaderView()
        // The map holds the fraction left for types 0 to 3; a missing entry counts as 0 left, i.e.
        // 100% passed.
        val left = ProgressCalculator.calculateProgress(listOf(0, 1, 2, 3))
        val titles = resources.getStringArray(R.array.time_progress_widget_title)
        val colors = resources.obtainTypedArray(R.array.time_progress_colors)
        with(timeProgress) {
            labelText.text = LocalDate.now().toString("yyyy-MM-dd")
            // The index is the type: 0 fills topRow, 1 middleRow, 2 bottomRow, 3 footerRow. With
            // 0.25 left, passed is 0.75, giving "75%" and a bar weight of 0.75.
            listOf(topRow to secondProgress, middleRow to thirdProgress, bottomRow to firstProgress, footerRow to fourthProgress)
                .forEachIndexed { type, (row, bar) ->
                    val passed = 1 - (left[type] ?: 0f)
                    (row.getChildAt(0) as TextView).text = titles[type]
                    (row.getChildAt(2) as TextView).text = "${(passed * 100).toInt()}%"
                    bar.setBackgroundColor(colors.getColor(type, 0))
                    bar.layoutParams = (bar.layoutParams as LinearLayout.LayoutParams).apply { weight = passed }
                }
        }
        // The typed array is released after use.
        colors.recycle()
        // Added once; later refreshes only rewrite the views already in place.
        if (adapter.headerLayoutCount == 0) adapter.setHeaderView(timeProgress.root)
    }

    /** The label strip: "All" (tv_tags), each label, and a chip that opens the editor of a new one. */
    private fun showLabels() {
        val strip = binding.toolbarLayout
        // Keeps only the first child and removes every chip after it, since the strip is rebuilt
        // on each refresh.
        strip.removeViews(1, strip.childCount - 1)
        binding.emptyView.setText(R.string.home_all_labels)
        markChip(binding.emptyView, selectedLabelId == null)
        for (label in LabelRepository.getAllLabels()) {
            // Each label chip filters the list to that label; the chip whose id is selected is
            // marked.
            strip.addView(chip(label.name) { selectLabel(label.id) }.also { markChip(it, label.id == selectedLabelId) })
        }
        // Id 0 opens the editor for a new label.
        strip.addView(chip("+ " + getString(R.string.add_tag)) { LabelEditActivity.start(this, 0) })
    }

    private fun chip(text: String, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        setPadding(24, 16, 24, 16)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setOnClickListener { onClick() }
    }

    private fun markChip(view: TextView, selected: Boolean) {
        // An unselected chip gets colour 0, a transparent background.
        view.setBackgroundColor(if (selected) ContextCompat.getColor(this, R.color.colorPrimary) else 0)
        view.setTextColor(if (selected) 0xFFFFFFFF.toInt() else ContextCompat.getColor(this, R.color.black_space_shuttle))
    }

    fun selectLabel(id: Long?) {
        selectedLabelId = id
        refresh()
    }

    /** After a drag: the shown order becomes each moment's position, and the sort turns manual. */
    private fun saveOrder() {
        // Positions follow the shown order: after dragging the third item to the top, it gets 0
        // and the former first two get 1 and 2.
        adapter.data.forEachIndexed { index, moment -> moment.position = index }
        MomentRepository.updateAll(adapter.data)
        // Setting 0 also makes the sort dialog show its first choice as checked.
        sortMode = 0
    }

    private fun showSortChoice() {
        AlertDialog.Builder(this)
            .setTitle(R.string.home_sort)
            .setSingleChoiceItems(R.array.sort, sortMode) { dialog, which ->
                sortMode = which
                // The choice is stored before the dialog closes and the list is rebuilt.
                dialog.dismiss()
                refresh()
            }
            .show()
    }

    /** Searches the names of the moments that aren't deleted, archived ones included. */
    private fun showSearch() {
        val input = EditText(this).apply {
            id = R.id.search_input
            setHint(R.string.home_search_hint)
        }
        val results = SearchResultAdapter(mutableListOf())
        val list = RecyclerView(this).apply {
            id = R.id.search_list
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = results
        }
        // The count row has no moment, so tapping it does nothing.
        results.setOnItemClickListener { _, view, position -> results.data[position].moment?.openMoment(view.context) }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A blank or whitespace-only query clears the results instead of matching every
                // moment.
                val query = s.toString().trim()
                // Reads every moment on each keystroke and keeps the names that contain the query,
                // ignoring case, where deleteAt is null.
                val found = if (query.isEmpty()) emptyList<Moment>() else MomentRepository.findAll()
                    .filter { it.deleteAt == null && it.name.contains(query, ignoreCase = true) }
                // One count row followed by one row per match, e.g. three matches give four rows;
                // no match gives an empty list with no count row.
                results.setList(if (found.isEmpty()) emptyList() else
                    listOf(SearchResultItem(true, getString(R.string.home_search_results, found.size))) +
                            found.map { SearchResultItem(false, null, it) })
            }
        })
        // The input and the list are built anew on each search, so no query carries over.
        AlertDialog.Builder(this)
            .setView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(input)
                addView(list)
            })
            .show()
    }

    private fun importFromContacts() {
        // The toast shows the number imported, then the list is rebuilt.
        val count = ContactsHelper.importContacts(this)
        Toast.makeText(this, getString(R.string.home_imported, count), Toast.LENGTH_SHORT).show()
        refresh()
    }

    companion object {
        /**
         * Public, so code outside this activity can use the same preference key.
         */
        const val KEY_SORT_MODE = "KEY_SORT_MODE"
        private const val KEY_LICENSE_AGREED = "key_license_agreed"
    }
}
