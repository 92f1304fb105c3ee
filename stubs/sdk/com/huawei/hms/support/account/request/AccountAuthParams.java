package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * Sign-in parameters built by AccountAuthParamsHelper.
 */
public class AccountAuthParams {
    final boolean idToken;
    final boolean id;
    final boolean accessToken;
    final List<Scope> scopes;

    AccountAuthParams(boolean idToken, boolean id, boolean accessToken, List<Scope> scopes) {
        this.idToken = idToken;
        this.id = id;
        this.accessToken = accessToken;
        this.scopes = Collections.unmodifiableList(scopes);
    }
}
