package com.huawei.wearengine.common;

import com.huawei.wearengine.WearEngineException;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Argument checks of the OTA callables in the tree.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new WearEngineException(WearEngineErrorCode.ERROR_CODE_INVALID_ARGUMENT);
        }
        return reference;
    }
}
