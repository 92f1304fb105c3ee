/*
 * A Runnable that uses tag a to choose which of three static helpers gets the stored object b,
 * cast to that helper's type. Tag 0 goes to AbstractExecutionThreadService$1 and tag 1 to
 * ListenableFutureAdapter. Any other tag goes to WrappingExecutorService as a Callable. If b's
 * type does not match its tag, run throws ClassCastException.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class b implements Runnable {
    public final int a;
    public final Object b;

    public b(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) this.b);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.D((JdkFutureAdapters.ListenableFutureAdapter) this.b);
                return;
            // Every tag other than 0 and 1 lands here, for example -1 or 7.
            default:
                WrappingExecutorService.f((Callable) this.b);
                return;
        }
    }
}
