/*
 * Names premium subscription lengths; toPeriod turns each into a Joda-Time Years or Months period.
 */
package com.briverex.ticker.api.result.enums;

import org.joda.time.Months;
import org.joda.time.ReadablePeriod;
import org.joda.time.Years;

public enum PremiumDurationType {
    PERMANENT,      // 终生
    YEARLY,         // 年
    MONTHLY,        // 月
    THREE_YEAR,     // 三年
    FIVE_YEAR,      // 五年
    QUARTER,      // 季度
    HALF_YEAR,      // 半年
    ;

    public ReadablePeriod toPeriod() {
        switch (this) {
            case PERMANENT:
                // PERMANENT has no unbounded period, so it is given a fixed span of 60 years.
                return Years.years(60);
            case YEARLY:
                return Years.ONE;
            case MONTHLY:
                return Months.ONE;
            case THREE_YEAR:
                return Years.THREE;
            case HALF_YEAR:
                return Months.months(6);
            case QUARTER:
                return Months.months(3);
            case FIVE_YEAR:
                return Years.years(5);
        }
        // Reached only if a new constant lacks a case above; the compiler requires an exit after
        // the switch.
        throw new IllegalStateException("Unexpected value: " + this);
    }
}
