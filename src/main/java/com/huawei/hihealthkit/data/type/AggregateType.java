/*
 * Enum of five aggregation kinds: SUM, COUNT, AVG, MAX and MIN.
 */
package com.huawei.hihealthkit.data.type;

public enum AggregateType {
    SUM,
    COUNT,
    AVG,//平均
    MAX,
    MIN;

    private AggregateType() {
    }

}
