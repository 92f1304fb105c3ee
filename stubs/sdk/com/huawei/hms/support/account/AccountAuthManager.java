package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.wearengine.HealthApp;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * On a phone that holds Huawei Health (com.huawei.health, see HealthApp) silent sign-in succeeds with the phone's
 * account. Elsewhere it answers as a phone without HMS Core: silent sign-in fails with an ApiException, there is no
 * sign-in screen to open (getSignInIntent is null), and a sign-in result intent never holds an account.
 */
public final class AccountAuthManager {
    /** Status of every call: the HMS Core service is missing on this device. */
    static final int SERVICE_MISSING = 1;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Task<AuthAccount> silentSignIn() {
                if (HealthApp.installedOn(context)) {
                    TaskCompletionSource<AuthAccount> source = new TaskCompletionSource<>();
                    source.setResult(new AuthAccount());
                    return source.getTask();
                }
                return failed();
            }

            @Override
            public Intent getSignInIntent() {
                return null;
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return failed();
    }

    private static Task<AuthAccount> failed() {
        TaskCompletionSource<AuthAccount> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(SERVICE_MISSING, "HMS Core is not available")));
        return source.getTask();
    }
}
