/*
 * Resolver for CallbackToFutureAdapter. When the future is created, it wraps the completer in a
 * TracedCompletionRunnable and queues that on the stored executor. The block therefore runs on
 * that executor and completes the future there.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracedFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final Executor executor;
    public final Tracer tracer;
    public final String tracerMessage;
    public final Function0 block;
    public final MutableLiveData tmpState;

    public TracedFutureResolver(Executor executor, Tracer tracer, String str, Function0 function0, MutableLiveData mutableLiveData) {
        this.executor = executor;
        this.tracer = tracer;
        this.tracerMessage = str;
        this.block = function0;
        this.tmpState = mutableLiveData;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // attachCompleter returns as soon as the task is queued. The future completes only when
        // the executor runs the task, so an executor that never runs it leaves the future pending.
        this.executor.execute(new TracedCompletionRunnable(this.tracer, this.tracerMessage, this.block, this.tmpState, completer));
        return Unit.INSTANCE;
    }
}
