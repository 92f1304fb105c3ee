package com.huawei.hms.support.api.entity.auth;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * An authorization scope URI requested at sign-in.
 */
public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
