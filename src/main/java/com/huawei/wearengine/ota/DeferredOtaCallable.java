/*
 * Stateless Callable, usable wherever a java.util.concurrent.Callable task is accepted.
 */
package com.huawei.wearengine.ota;

import java.util.concurrent.Callable;

class DeferredOtaCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}
