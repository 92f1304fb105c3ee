/*
 * Runs three kinds of WorkManager task chosen by a selector. Case 0 checks a WorkerWrapper's spec
 * and returns TRUE when the work should not run now: it is not ENQUEUED, or it is due later than
 * the current time. Case 1 moves an ENQUEUED spec to RUNNING through the DAO and reports whether
 * it did. Any other selector delegates to Callables.d with the target.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final int type;

    public final Object target;

    public WorkerCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                WorkSpec workSpec = workerWrapper.workSpec;
                WorkInfo.State state = workSpec.state;
                String workerName = workSpec.c;
                WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
                Boolean result;
                if (state != enqueued) {
                    Logger.get().a(WorkerWrapperKt.a, workerName + " is not in ENQUEUED state. Nothing more to do");
                    result = Boolean.TRUE;
                } else {
                    // Periodic or backed-off work must not run before its scheduled time
                    if (workSpec.c() || workSpec.state == enqueued && workSpec.k > 0) {
                        workerWrapper.f.getClass();
                        if (System.currentTimeMillis() < workSpec.a()) {
                            Logger.get().a(WorkerWrapperKt.a, "Delaying execution for " + workerName + " because it is being executed before schedule.");
                            return Boolean.TRUE;
                        }
                    }
                    // FALSE is returned only for an ENQUEUED spec that was not stopped by the
                    // timing check.
                    result = Boolean.FALSE;
                }
                return result;
            case 1:
                WorkerWrapper workerWrapper2 = (WorkerWrapper) this.target;
                WorkSpecDao workSpecDao = workerWrapper2.workSpecDao;
                String workSpecId = workerWrapper2.c;
                boolean started;
                // Only an ENQUEUED spec is changed. It is set to RUNNING, then y and q are called
                // with the same id, and true is returned. Any other state, including a null state,
                // returns false and writes nothing.
                if (workSpecDao.t(workSpecId) == WorkInfo.State.ENQUEUED) {
                    workSpecDao.setState(WorkInfo.State.RUNNING, workSpecId);
                    workSpecDao.y(workSpecId);
                    workSpecDao.q(-256, workSpecId);
                    started = true;
                } else {
                    started = false;
                }
                return started;
            default:
                // The target is passed through untyped, and the result is returned as is.
                return Callables.d(this.target);
        }
    }
}
