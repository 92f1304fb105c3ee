/*
 * Listener interface that declares no methods.
 */
package com.huawei.hihealthkit.auth;

public interface IDataAuthStatusListener {
}
