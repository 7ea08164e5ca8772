/*
 * Wraps the ObjectBox widget box with counting, lookup, saving and removal helpers. Type queries
 * take several type codes at once and match a widget whose type equals any of them. Id lookups go
 * straight to the box and return null when nothing is stored under that id.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.Widget_
import com.briverex.ticker.db.DBBox

object WidgetRepository {
    fun count(): Long =
        DBBox.widgetBox.count()

    /**
     * Counts widgets whose type equals any element of the array.
     */
    fun countByType(type: IntArray): Long =
        DBBox.widgetBox.query().`in`(Widget_.type, type).build().count()

    fun hasWidgets(): Boolean =
        count() > 0L

    fun existsById(id: Long): Boolean =
        DBBox.widgetBox.query().equal(Widget_.id, id).build().count() > 0L

    fun findByType(type: IntArray): List<Widget> =
        DBBox.widgetBox.query().`in`(Widget_.type, type).build().find()

    /**
     * Widens the Int id to Long before the box lookup, so this and findByLongId read the same
     * entry.
     */
    fun findById(id: Int): Widget? =
        DBBox.widgetBox[id.toLong()]

    fun findByLongId(id: Long): Widget? =
        DBBox.widgetBox[id]

    fun findAll(): List<Widget> =
        DBBox.widgetBox.all

    /**
     * Narrows each Long id to Int, the reverse of the widening done in findById.
     */
    fun findAllIds(): List<Int> =
        findAll().map { it.id!!.toInt() }

    /**
     * Returns the id that the box assigned on insert or kept on update.
     */
    fun save(widget: Widget): Long =
        DBBox.widgetBox.put(widget)

    fun removeById(id: Long) {
        DBBox.widgetBox.remove(id)
    }

    fun delete(widget: Widget) {
        DBBox.widgetBox.remove(widget)
    }

    fun removeAll() {
        DBBox.widgetBox.removeAll()
    }
}
