package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Permission client (HiWear.a). As on a phone without the Huawei Health service: a(permissions) reports each
 * permission as not granted, and b(callback, permissions) fails because the user can't authorize.
 */
public class AuthClient {
    public Task<Boolean[]> a(Permission[] permissions) {
        Boolean[] granted = new Boolean[permissions.length];
        java.util.Arrays.fill(granted, Boolean.FALSE);
        TaskCompletionSource<Boolean[]> source = new TaskCompletionSource<>();
        source.setResult(granted);
        return source.getTask();
    }

    public Task<Void> b(AuthCallback callback, Permission... permissions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_USER_UNAUTHORIZED_IN_HEALTH));
        return source.getTask();
    }
}
