/*
 * Holds one ImageSwatch per image string, compared case-insensitively.
 */
package com.briverex.ticker.db.repository

import io.objectbox.query.QueryBuilder
import com.briverex.ticker.bean.ImageSwatch
import com.briverex.ticker.bean.ImageSwatch_
import com.briverex.ticker.db.DBBox

object ImageSwatchRepository {

    private val box = DBBox.imageSwatchBox

    fun exists(image: String): Boolean {
        return box.query()
            .equal(ImageSwatch_.image, image, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .count() > 0
    }

    /**
     * findUnique yields null when nothing matches; put's duplicate check keeps it to at most one
     * match per image.
     */
    fun find(image: String): ImageSwatch? {
        return box.query()
            .equal(ImageSwatch_.image, image, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .findUnique()
    }

    fun removeAll() {
        box.removeAll()
    }

    fun put(imageSwatch: ImageSwatch) {
        val image = imageSwatch.image
        // An ImageSwatch whose image already matches a stored one, in any letter case, is silently
        // skipped, so later values never replace the first.
        if (!exists(image)) {
            box.put(imageSwatch)
        }
    }
}
