/*
 * Enum of seven time granularities, MINUTE through YEAR plus NATURAL_WEEK.
 */
package com.huawei.hihealthkit.data.type;

public enum TimeUnit {
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    MONTH,
    YEAR,
    NATURAL_WEEK;

    private TimeUnit() {
    }
}
