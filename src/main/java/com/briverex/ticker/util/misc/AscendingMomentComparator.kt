/*
 * Orders moments by the values their targetDateTime() returns.
 */
package com.briverex.ticker.util.misc

import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime

/** Earliest target date time first. */
class AscendingMomentComparator : Comparator<Moment> {
    /**
     * Equal targets give 0, so a stable sort keeps their input order.
     */
    override fun compare(o1: Moment, o2: Moment): Int = o1.targetDateTime().compareTo(o2.targetDateTime())
}
