/*
 * Runnable that runs a block, inside a trace section when tracing is on, and reports the outcome
 * in two ways. A SUCCESS or FAILURE state is posted to LiveData, and the same result is set on a
 * future's completer. Any Throwable from the block is caught and turned into the failure, so it
 * does not leave run through the block.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;

import kotlin.jvm.functions.Function0;

public final class TracedCompletionRunnable implements Runnable {
    public final Tracer tracer;
    public final String label;
    public final Function0 block;
    public final MutableLiveData state;
    public final CallbackToFutureAdapter.Completer completer;

    public TracedCompletionRunnable(Tracer tracer, String str, Function0 function0, MutableLiveData mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        this.tracer = tracer;
        this.label = str;
        this.block = function0;
        this.state = mutableLiveData;
        this.completer = completer;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer completer = this.completer;
        Function0 function0 = this.block;
        String str = this.label;
        Tracer tracer = this.tracer;
        MutableLiveData mutableLiveData = this.state;
        // isEnabled is read once, so beginSection and endSection stay paired even if tracing is
        // switched during the block.
        boolean enabled = tracer.isEnabled();
        try {
            if (enabled) {
                tracer.beginSection(str);
            }
            try {
                function0.invoke();
                Operation.State.SUCCESS success = Operation.SUCCESS;
                mutableLiveData.postValue(success);
                // postValue hands the state to the main thread later, while the completer is set
                // right away on this thread. Observers of the LiveData may therefore see the state
                // after the future has completed.
                completer.set(success);
            } catch (Throwable th) {
                mutableLiveData.postValue(new Operation.State.FAILURE(th));
                completer.setException(th);
            }
        } finally {
            // The finally block closes the section even if posting or completing throws.
            if (enabled) {
                tracer.endSection();
            }
        }
    }
}
