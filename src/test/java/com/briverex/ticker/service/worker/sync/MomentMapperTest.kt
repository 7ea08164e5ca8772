/*
 * Checks that toMoment gives distinct local ids to three WebMoments converted back to back.
 */
package com.briverex.ticker.service.worker.sync

import com.briverex.ticker.api.result.WebMoment
import org.junit.Assert.assertEquals
import org.junit.Test

class MomentMapperTest {
    @Test
    fun momentsDownloadedTogetherGetTheirOwnLocalIds() {
        val moments = (1..3).map { n -> WebMoment().apply { uuid = "u$n"; name = "m$n" }.toMoment() }
        assertEquals(3, moments.map { it.id }.distinct().size)
    }
}
