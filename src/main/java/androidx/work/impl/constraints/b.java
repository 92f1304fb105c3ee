/*
 * Detaches one listener from the shared network callback. Under the SharedNetworkCallback.b lock
 * it removes the DispatchLambda from map c. Once the map is empty, it unregisters callback a from
 * the ConnectivityManager, sets d and f to null and sets e to false.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import androidx.work.Logger;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DispatchLambda;

public final class b implements Function0 {
    public final DispatchLambda a;
    public final ConnectivityManager b;

    public b(DispatchLambda dispatchLambda, ConnectivityManager connectivityManager) {
        this.a = dispatchLambda;
        this.b = connectivityManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DispatchLambda dispatchLambda = this.a;
        ConnectivityManager connectivityManager = this.b;
        // Holding the lock makes the removal and the empty check a single step with respect to
        // other code locking the same object.
        synchronized (SharedNetworkCallback.b) {
            Map map = SharedNetworkCallback.c;
            map.remove(dispatchLambda);
            // The last listener is gone: drop the shared callback and its cached state.
            if (map.isEmpty()) {
                Logger.get().a(WorkConstraintsTrackerKt.a, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.a);
                SharedNetworkCallback.f = null;
                SharedNetworkCallback.d = null;
                SharedNetworkCallback.e = false;
            }
        }
        return Unit.INSTANCE;
    }
}
