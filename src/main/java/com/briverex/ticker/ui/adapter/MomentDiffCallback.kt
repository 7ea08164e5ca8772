/*
 * Tells DiffUtil how to compare Moment rows: identity comes from id, and content equality covers
 * the listed fields, so a changed row is rebound rather than replaced.
 */
package com.briverex.ticker.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.briverex.ticker.bean.Moment

class MomentDiffCallback : DiffUtil.ItemCallback<Moment>() {
    override fun areItemsTheSame(oldItem: Moment, newItem: Moment): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Moment, newItem: Moment): Boolean {
        // Only the fields listed here count, so a change to any other Moment field leaves the row
        // unrebound. isExpanded and position are included, so toggling expansion or reordering
        // also triggers a rebind.
        return oldItem.name == newItem.name
                && oldItem.note == newItem.note
                && oldItem.dateType == newItem.dateType
                && oldItem.solarDate == newItem.solarDate
                && oldItem.sourceSolarDate == newItem.sourceSolarDate
                && oldItem.image == newItem.image
                && oldItem.deleteAt == newItem.deleteAt
                && oldItem.pauseAt == newItem.pauseAt
                && oldItem.anniversaryMode == newItem.anniversaryMode
                && oldItem.isExpanded == newItem.isExpanded
                && oldItem.archivedAt == newItem.archivedAt
                && oldItem.countdownFormat == newItem.countdownFormat
                && oldItem.time == newItem.time
                && oldItem.position == newItem.position
    }
}
