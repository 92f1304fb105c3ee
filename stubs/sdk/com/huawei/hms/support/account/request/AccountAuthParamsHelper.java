package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * Builder of AccountAuthParams, with the setters the app calls.
 */
public class AccountAuthParamsHelper {
    private boolean idToken;
    private boolean id;
    private boolean accessToken;
    private final List<Scope> scopes = new ArrayList<>();

    public AccountAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public AccountAuthParamsHelper setId() {
        id = true;
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        accessToken = true;
        return this;
    }

    public AccountAuthParamsHelper setScopeList(List<Scope> scopeList) {
        scopes.addAll(scopeList);
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(idToken, id, accessToken, scopes);
    }
}
