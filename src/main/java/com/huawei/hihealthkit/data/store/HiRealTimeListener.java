/*
 * Listener interface that declares no methods.
 */
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {
}
