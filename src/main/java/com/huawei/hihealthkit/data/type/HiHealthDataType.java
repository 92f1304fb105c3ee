/*
 * Base type holder with a nested Category enum of nine values, from POINT through UNKOWN.
 */
package com.huawei.hihealthkit.data.type;

public class HiHealthDataType {
    public HiHealthDataType() {
    }

    public enum Category {
        POINT,
        SET,
        SESSION,
        SEQUENCE,
        STAT,
        REALTIME,
        USERINFO,
        BUSINESS,
        UNKOWN;

        private Category() {
        }
    }
}
