/*
 * Acts on a Throwable handed to it for a worker and returns Unit. If the throwable is a
 * WorkerStoppedException, its a value is written to the worker's c through compareAndSet from
 * -256. The write therefore happens only while c still holds -256, so an earlier value is never
 * overwritten. When tracing is enabled and a name is present, it calls Trace.b with the hash of
 * the wrapper's a_3 and that name.
 */
package unnamed;

import androidx.tracing.Trace;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import androidx.work.impl.WorkerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkerStopHandler implements Function1 {

    public final ListenableWorker worker;

    /**
     * Tracing runs only when this is true and traceName is non-null.
     */
    public final boolean traceEnabled;

    public final String traceName;

    public final WorkerWrapper workerWrapper;

    public WorkerStopHandler(ListenableWorker listenableWorker, boolean z, String str, WorkerWrapper workerWrapper) {
        this.worker = listenableWorker;
        this.traceEnabled = z;
        this.traceName = str;
        this.workerWrapper = workerWrapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        ListenableWorker listenableWorker = this.worker;
        boolean z = this.traceEnabled;
        String str = this.traceName;
        WorkerWrapper workerWrapper = this.workerWrapper;

        Throwable th = (Throwable) obj;
        if (th instanceof WorkerStoppedException) {
            listenableWorker.c.compareAndSet(-256, ((WorkerStoppedException) th).a);
        }
        if (z && str != null) {
            // Throws NullPointerException if the wrapper's e.m is null, before any trace call is
            // made.
            workerWrapper.e.m.getClass();
            Trace.b(workerWrapper.a_3.hashCode(), str);
        }
        return Unit.INSTANCE;
    }
}
