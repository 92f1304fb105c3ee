/*
 * Runs a wrapped Function0 when invoked, and the kind decides how its result and failures are
 * handled. Kind 0 returns the action's List or an empty list on one exception; every other kind
 * runs the action for its effect and returns Unit.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SafeActionSupplier implements Function0 {
    public final int kind;
    public final Function0 action;

    public SafeActionSupplier(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                try {
                    // The Kotlin action may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The action's result must be a List, or the cast throws. Only
                    // SSLPeerUnverifiedException is turned into Kotlin's EmptyList; any other
                    // exception reaches the caller.
                    return (List) function0.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyList.INSTANCE;
                }
            default:
                // The action's return value is discarded, and Unit is returned in its place.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
