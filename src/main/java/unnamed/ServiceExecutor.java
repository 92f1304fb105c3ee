/*
 * Executor that hands each runnable to a static helper on the service it serves. Code 0 needs an
 * AbstractExecutionThreadService and calls its static a; any other code needs an
 * AbstractIdleService and calls that class's a. A service of the wrong kind fails with
 * ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.Service;

import java.util.concurrent.Executor;

public final class ServiceExecutor implements Executor {
    public final int action;
    public final Service service;

    public ServiceExecutor(Service service, int i) {
        this.action = i;
        this.service = service;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.action;
        Service service = this.service;
        switch (i) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) service, runnable);
                return;
            default:
                AbstractIdleService.a((AbstractIdleService) service, runnable);
                return;
        }
    }
}
