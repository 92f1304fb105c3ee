package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * Sign-in service returned by AccountAuthManager.getService.
 */
public interface AccountAuthService {
    Task<AuthAccount> silentSignIn();

    Intent getSignInIntent();
}
