/*
 * Orders moments by targetDateTime(), with the operands swapped.
 */
package com.briverex.ticker.util.misc

import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime

/** Latest target date time first. */
class DescendingMomentComparator : Comparator<Moment> {
    /**
     * Comparing o2 to o1 reverses the ascending order; equal targets still give 0.
     */
    override fun compare(o1: Moment, o2: Moment): Int = o2.targetDateTime().compareTo(o1.targetDateTime())
}
