/*
 * Restricts drag-and-drop reordering so that an item can move onto another only when both view
 * types are in allowedTypes.
 */
package com.briverex.ticker.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

class MomentDragCallback(draggableModule: BaseDraggableModule) : DragAndSwipeCallback(draggableModule) {

    /**
     * indexOf scans this short array one entry at a time, so the order of the entries does not
     * matter.
     */
    private val allowedTypes = intArrayOf(0, 2, 3, 4, 6, 8, 7)

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        //只允许列表中的类型之间交换
        return allowedTypes.indexOf(source.itemViewType) != -1 &&
                allowedTypes.indexOf(target.itemViewType) != -1
    }
}
