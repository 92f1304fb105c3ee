/*
 * Reacts to each finished WorkManager execution by queuing a SchedulerNotifyTask on the serial
 * executor. That task cancels the work id in every scheduler and then runs a scheduling pass over
 * the same schedulers, configuration and database. Going through the serial executor runs these
 * passes one at a time, in the order completions arrive.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionSchedulingListener implements ExecutionListener {
    public final Executor executor;
    public final List<Scheduler> schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ExecutionSchedulingListener(SerialExecutor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkGenerationalId workId, boolean z) {
        SchedulerNotifyTask task = new SchedulerNotifyTask(this.schedulers, workId, this.configuration, this.workDatabase);
        this.executor.execute(task);
    }
}
