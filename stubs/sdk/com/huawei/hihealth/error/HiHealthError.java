package com.huawei.hihealth.error;

/*
 * Stand-in for the Huawei HiHealth kit SDK, which no registry serves.
 * Error codes of the kit; HiRealTimeCallback (in the tree) calls b(code) for the text of a code.
 */
public final class HiHealthError {
    private HiHealthError() {
    }

    /** The text of an error code, as the kit reports it in logs. */
    public static String b(int errorCode) {
        return "HiHealth error " + errorCode;
    }
}
