/*
 * Serves a single DetailSettings record from its ObjectBox box: findFirst stores and returns a
 * fresh default when the box is empty, otherwise the first stored record.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.DetailSettings
import com.briverex.ticker.db.DBBox

object DetailSettingsRepository {

    val box = DBBox.detailSettingsBox

    fun findFirst(): DetailSettings {
        return box.all.let {
            if (it.isEmpty()) {
                val newObj = DetailSettings()
                box.put(newObj)
                newObj
            } else {
                it.first()
            }
        }
    }

    fun put(settings: DetailSettings) {
        box.put(settings)
    }
}
