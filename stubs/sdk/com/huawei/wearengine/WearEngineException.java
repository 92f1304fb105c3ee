package com.huawei.wearengine;

import com.huawei.wearengine.common.WearEngineErrorCode;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Failure of a WearEngine call; errorCode is one of WearEngineErrorCode.
 */
public class WearEngineException extends RuntimeException {
    public final int errorCode;

    public WearEngineException(int errorCode) {
        super(WearEngineErrorCode.getErrorMessage(errorCode));
        this.errorCode = errorCode;
    }
}
