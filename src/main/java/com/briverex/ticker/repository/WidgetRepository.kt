package com.briverex.ticker.repository

import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.Widget_
import com.briverex.ticker.db.DBBox

object WidgetRepository {
    fun count(): Long =
        DBBox.widgetBox.e()

    fun countByType(type: IntArray): Long =
        DBBox.widgetBox.query().m1(Widget_.type, type).build().E()

    fun hasWidgets(): Boolean =
        count() > 0L

    fun existsById(id: Long): Boolean =
        DBBox.widgetBox.query().U(Widget_.id, id).build().E() > 0L

    fun findByType(type: IntArray): List<Widget> =
        DBBox.widgetBox.query().m1(Widget_.type, type).build().find()

    /**
     * The Int id is widened to Long, so this looks up the same key as findByLongId(id.toLong()).
     */
    fun findById(id: Int): Widget? =
        DBBox.widgetBox[id.toLong()]

    fun findByLongId(id: Long): Widget? =
        DBBox.widgetBox[id]

    fun findAll(): List<Widget> =
        DBBox.widgetBox.all

    /**
     * Throws NullPointerException if any stored widget has a null id; ids above Int.MAX_VALUE
     * wrap, e.g. 2147483648 becomes -2147483648.
     */
    fun findAllIds(): List<Int> =
        findAll().map { it.id!!.toInt() }

    fun save(widget: Widget): Long =
        DBBox.widgetBox.G(widget)

    fun removeById(id: Long) {
        DBBox.widgetBox.S(id)
    }

    fun delete(widget: Widget) {
        DBBox.widgetBox.T(widget)
    }

    fun removeAll() {
        DBBox.widgetBox.U()
    }
}
