/*
 * Guava cache removal listener that holds a delegate listener and an executor. It does not handle
 * a removal itself: for each notification it passes the executor, the delegate and the
 * notification to RemovalListeners.b. Both fields are set once in the constructor.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class AsyncRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener listener;

    public AsyncRemovalListener(RemovalListener removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override // com.google.common.cache.RemovalListener
    public final void onRemoval(RemovalNotification removalNotification) {
        RemovalListeners.b(this.executor, this.listener, removalNotification);
    }
}
