/*
 * Closing notifies every OnClearedListener held by the RetainedLifecycleImpl, but only when called
 * on the main thread. The main thread is cached in the static ThreadUtil.a on first use and shared
 * with every other reader of that field.
 */
package unnamed;

import android.os.Looper;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.io.Closeable;
import java.util.HashSet;

public final class RetainedLifecycleCloser implements Closeable {
    public final RetainedLifecycleImpl impl;

    public RetainedLifecycleCloser(RetainedLifecycleImpl retainedLifecycleImpl) {
        this.impl = retainedLifecycleImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Lazily remember the main thread, then make sure we are on it
        if (ThreadUtil.a == null) {
            ThreadUtil.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == ThreadUtil.a) {
            RetainedLifecycleImpl retainedLifecycleImpl = this.impl;
            // HashSet order is unspecified, so the listeners run in no fixed order, and a listener
            // that throws stops the rest.
            for (RetainedLifecycle.OnClearedListener onClearedListener : (HashSet<RetainedLifecycle.OnClearedListener>) retainedLifecycleImpl.a) {
                onClearedListener.onCleared();
            }
            return;
        }
        // Off the main thread no listener runs, and the call fails with IllegalStateException.
        ExceptionThrower.throwIllegalState("Must be called on the Main thread.");
    }
}
