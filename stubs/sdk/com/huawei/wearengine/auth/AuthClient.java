package com.huawei.wearengine.auth;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.wearengine.HealthApp;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.common.WearEngineErrorCode;

/*
 * Stand-in for the Huawei WearEngine SDK (com.huawei.wearengine), which no registry serves; members named as the app calls them.
 * Permission client (HiWear.a). Where Huawei Health is installed (HealthApp) the user grants them: a(permissions)
 * reports each as granted, b(callback, permissions) tells the callback and succeeds. As on a phone without it:
 * a(permissions) reports each permission as not granted, and b(callback, permissions) fails because the user can't
 * authorize.
 */
public class AuthClient {
    private final Context context;

    public AuthClient(Context context) {
        this.context = context;
    }

    public Task<Boolean[]> a(Permission[] permissions) {
        Boolean[] granted = new Boolean[permissions.length];
        java.util.Arrays.fill(granted, HealthApp.installedOn(context));
        TaskCompletionSource<Boolean[]> source = new TaskCompletionSource<>();
        source.setResult(granted);
        return source.getTask();
    }

    public Task<Void> b(AuthCallback callback, Permission... permissions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (HealthApp.installedOn(context)) {
            callback.b(permissions);
            source.setResult(null);
            return source.getTask();
        }
        source.setException(new WearEngineException(WearEngineErrorCode.ERROR_CODE_USER_UNAUTHORIZED_IN_HEALTH));
        return source.getTask();
    }
}
