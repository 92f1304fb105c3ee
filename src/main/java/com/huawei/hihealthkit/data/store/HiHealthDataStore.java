/*
 * Empty class that declares no members.
 */
package com.huawei.hihealthkit.data.store;

public class HiHealthDataStore {
}
