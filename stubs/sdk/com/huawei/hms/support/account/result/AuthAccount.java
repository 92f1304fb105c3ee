package com.huawei.hms.support.account.result;

/*
 * Stand-in for the Huawei HMS Account SDK, which no registry serves.
 * A signed-in HUAWEI ID; the app reads none of its members.
 */
public class AuthAccount {
}
