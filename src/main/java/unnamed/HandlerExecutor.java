/*
 * Adapts a media3 HandlerWrapper to java.util.concurrent.Executor, so each submitted Runnable is
 * posted to the wrapper instead of running on the caller's thread.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final HandlerWrapper handlerWrapper;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        HandlerWrapper handlerWrapper = this.handlerWrapper;
        switch (i) {
            case 0:
                handlerWrapper.post(runnable);
                return;
            default:
                handlerWrapper.post(runnable);
                return;
        }
    }

    /**
     * The same wrapper instance receives every later execute call.
     */
    public HandlerExecutor(HandlerWrapper handlerWrapper, int i) {
        this.kind = i;
        this.handlerWrapper = handlerWrapper;
    }
}
