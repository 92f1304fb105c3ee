package com.huawei.wearengine.common;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Error codes of the stand-ins and their texts.
 */
public final class WearEngineErrorCode {
    /** An argument the SDK needs was null. */
    public static final int ERROR_CODE_INVALID_ARGUMENT = 5;
    /** No wearable is connected (a phone without the Huawei Health service finds none). */
    public static final int ERROR_CODE_DEVICE_IS_NOT_CONNECTED = 16;
    /** The user did not grant the WearEngine permissions (the Huawei Health service is missing). */
    public static final int ERROR_CODE_USER_UNAUTHORIZED_IN_HEALTH = 12;

    private WearEngineErrorCode() {
    }

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case ERROR_CODE_INVALID_ARGUMENT:
                return "Invalid argument";
            case ERROR_CODE_DEVICE_IS_NOT_CONNECTED:
                return "Device is not connected";
            case ERROR_CODE_USER_UNAUTHORIZED_IN_HEALTH:
                return "User unauthorized in Huawei Health";
            default:
                return "WearEngine error " + errorCode;
        }
    }
}
