/*
 * Shows the home list in BaseMultiItemQuickAdapter, where each moment's item type picks its layout
 * and data binding. itemTypeOf derives that type from the MomentType and isExpanded, and it is set
 * on construction, in submit and in toggleExpanded, so any change to either value needs the type
 * refreshed before the next bind. convert fills the binding, then wires the row's taps, its swipe
 * actions and the expand toggle. Archiving or deleting drops the row and runs onRemoved, and
 * expanding saves the moment through MomentRepository.
 */
package com.briverex.ticker.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemAnniversaryBinding
import com.briverex.ticker.databinding.ItemBirthdayExpandBinding
import com.briverex.ticker.databinding.ItemLatesdWeekMomentBinding
import com.briverex.ticker.databinding.ItemMomentBinding
import com.briverex.ticker.databinding.ItemMomentBindingBase
import com.briverex.ticker.databinding.ItemMomentExpandBinding
import com.briverex.ticker.databinding.ItemMomentProgressExpandBinding
import com.briverex.ticker.repository.MomentActions
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.ui.StateEasySwipeLayout
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.openMoment
import com.briverex.ticker.util.ext.sumDurations
import org.joda.time.LocalDate
import ui.binding.bindMomentDays
import ui.binding.loadMomentImage

/**
 * The home list: each moment in the layout of its item type, with its days, expanding and
 * collapsing, dragged through MomentDragCallback (types 1 and 5 are not moments and don't move),
 * swiped open to edit, archive or delete it.
 */
class HomeMomentAdapter(data: MutableList<Moment>) :
    BaseMultiItemQuickAdapter<Moment, BaseDataBindingHolder<ViewDataBinding>>(data), DraggableModule {

    /** Runs after a row was archived or deleted. */
    var onRemoved: () -> Unit = {}

    /**
     * Each item type maps to one layout; the data binding class that convert matches on comes from
     * that layout.
     */
    init {
        addItemType(TYPE_MOMENT, R.layout.item_moment)
        addItemType(TYPE_PROGRESS, R.layout.item_moment_progress)
        addItemType(TYPE_PROGRESS_EXPAND, R.layout.item_moment_progress_expand)
        addItemType(TYPE_ANNIVERSARY, R.layout.item_anniversary)
        addItemType(TYPE_ANNIVERSARY_EXPAND, R.layout.item_birthday_expand)
        addItemType(TYPE_TIME_USAGE, R.layout.item_latesd_week_moment)
        addItemType(TYPE_MOMENT_EXPAND, R.layout.item_moment_expand)
        // The initial list gets its types here, before anything is bound, since the base adapter
        // picks layouts from them.
        data.forEach { it.setItemType(itemTypeOf(it)) }
    }

    private val diffCallback = MomentDiffCallback()

    /** Puts a fresh list in through MomentDiffCallback, worked out at once so the rows follow. */
    fun submit(moments: MutableList<Moment>) {
        // Types are set before the diff so each new row is inflated with the layout for its
        // current expanded state.
        moments.forEach { it.setItemType(itemTypeOf(it)) }
        // A copy, because setDiffNewData swaps the adapter's data for the new list; the callback
        // must compare against the rows as they were.
        val old = data.toList()
        // calculateDiff runs synchronously on the calling thread, and setDiffNewData applies the
        // result together with the new list.
        setDiffNewData(DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = moments.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], moments[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], moments[n])
        }), moments)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: Moment) {
        // A holder without a data binding gets no data and no listeners.
        val binding = holder.dataBinding ?: return
        // The first matching branch wins, so a binding that is also an ItemMomentBindingBase is
        // handled by the branch for its own class if that branch comes first.
        when (binding) {
            is ItemMomentBinding -> binding.setMoment(item)
            is ItemMomentExpandBinding -> binding.setMoment(item)
            is ItemMomentBindingBase -> binding.setMoment(item)
            is ItemMomentProgressExpandBinding -> binding.setMoment(item)
            is ItemBirthdayExpandBinding -> binding.setMoment(item)
            is ItemAnniversaryBinding -> {
                // The anniversary layout is filled view by view, not through a moment variable.
                binding.titleView.text = item.name
                binding.subtitleView.text = item.eventDateText(withWeek = true, withAnniversary = true)
                bindMomentDays(binding.valueView, item)
                loadMomentImage(binding.root.findViewById(R.id.iv_moment), item)
            }
            is ItemLatesdWeekMomentBinding -> {
                // Every span recorded for the moment; the week total below filters them, but the
                // count uses all of them.
                val spans = TimeSpanRepository.findByMomentId(item.id)
                // Joda day 1 is Monday, so this is midnight at the start of the current Monday; on
                // a Thursday it is three days back.
                val weekStart = LocalDate.now().withDayOfWeek(1).toDateTimeAtStartOfDay()
                binding.statusText.text = item.name
                binding.weekText.setText(R.string.home_this_week)
                // A span starting exactly at weekStart is kept, because isBefore is false. A span
                // with no startAt gives null, which is not equal to false, so it is dropped.
                binding.timeText.text = spans.filter { it.startAt?.isBefore(weekStart) == false }.sumDurations().formatDuration()
                binding.dayText.text = TimeSpanRepository.findTodayByMomentId(item.id).sumDurations().formatDuration()
                binding.countText.text = spans.size.toString()
                loadMomentImage(binding.iconImage, item)
            }
        }
        // Applies the bindings now, so the views hold this item's values before the row is laid
        // out.
        binding.executePendingBindings()
        val root = holder.itemView
        // The swipe layout may be the row root or nested inside it; findSwipe searches the tree
        // for it.
        val swipe = root as? StateEasySwipeLayout ?: findSwipe(root)
        // Recycled holders can keep the open state of the row shown before, so each bind starts
        // closed.
        swipe?.close()
        // Every direct child except the swipe menu opens the moment. The listeners are set again
        // on each bind, so they capture this row's item, not a recycled one.
        swipe?.let { s -> (0 until s.childCount).map { s.getChildAt(it) }.filter { it.id != R.id.swipe_menu } }
            ?.forEach { it.setOnClickListener { v -> item.openMoment(v.context) } }
        // Layouts without these ids return null, and the safe call sets nothing.
        root.findViewById<View>(R.id.swipe_edit)?.setOnClickListener { AddActivity.start(it.context, item.id) }
        root.findViewById<View>(R.id.swipe_archive)?.setOnClickListener { MomentRepository.archive(item); removeRow(item) }
        root.findViewById<View>(R.id.swipe_delete)?.setOnClickListener {
            MomentActions.deleteMoment(it.context, item)
            removeRow(item)
        }
        // The image of a row expands it, the collapse arrow of an expanded card folds it again.
        val toggle = root.findViewById<View>(if (item.isExpanded) R.id.iv_collapse else R.id.iv_moment)
        if (item.type != MomentType.TIME_USAGE) toggle?.setOnClickListener { toggleExpanded(item) }
    }

    /**
     * Depth-first, returning the first StateEasySwipeLayout found under the view, or null.
     */
    private fun findSwipe(view: View): StateEasySwipeLayout? = when (view) {
        is StateEasySwipeLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSwipe(view.getChildAt(it)) }
        else -> null
    }

    private fun removeRow(item: Moment) {
        // indexOf relies on Moment equality. A moment not in the list removes nothing, but
        // onRemoved still runs.
        val index = data.indexOf(item)
        if (index >= 0) removeAt(index)
        onRemoved()
    }

    fun toggleExpanded(item: Moment) {
        // Flipping the flag and recomputing the type makes the rebind use the other layout. A
        // collapsed TIME_PROGRESS moment goes from type 2 to 3.
        item.isExpanded = !item.isExpanded
        item.setItemType(itemTypeOf(item))
        MomentRepository.save(item, false)
        // getItemPosition counts data items only, so header views are added to reach the adapter
        // position.
        notifyItemChanged(getItemPosition(item) + headerLayoutCount)
    }

    companion object {
        const val TYPE_MOMENT = 0
        const val TYPE_PROGRESS = 2
        const val TYPE_PROGRESS_EXPAND = 3
        const val TYPE_ANNIVERSARY = 4
        const val TYPE_ANNIVERSARY_EXPAND = 6
        const val TYPE_TIME_USAGE = 7
        const val TYPE_MOMENT_EXPAND = 8

        /**
         * TIME_USAGE ignores isExpanded, so it always keeps type 7; that is why convert sets no
         * toggle on its rows.
         */
        fun itemTypeOf(moment: Moment): Int = when (moment.type) {
            MomentType.TIME_USAGE -> TYPE_TIME_USAGE
            MomentType.TIME_PROGRESS -> if (moment.isExpanded) TYPE_PROGRESS_EXPAND else TYPE_PROGRESS
            MomentType.BIRTHDAY, MomentType.ANNIVERSARY -> if (moment.isExpanded) TYPE_ANNIVERSARY_EXPAND else TYPE_ANNIVERSARY
            else -> if (moment.isExpanded) TYPE_MOMENT_EXPAND else TYPE_MOMENT
        }
    }
}
