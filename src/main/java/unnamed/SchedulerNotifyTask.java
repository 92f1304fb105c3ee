/*
 * Cancels one work spec in every given scheduler, then runs a full scheduling pass over the same
 * list. The order matters: cancelling first removes the spec from each scheduler before
 * Schedulers.schedule enqueues whatever the database holds as eligible. It is built and queued by
 * ExecutionSchedulingListener.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.Iterator;
import java.util.List;

public final class SchedulerNotifyTask implements Runnable {
    public final Configuration configuration;
    public final List<Scheduler> schedulers;
    public final WorkDatabase workDatabase;
    public final WorkGenerationalId workId;

    public SchedulerNotifyTask(List list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = list;
        this.workId = workGenerationalId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<Scheduler> list = this.schedulers;
        Iterator it = list.iterator();
        // Only the spec id is passed to cancel, so the generation held in workId plays no part
        // here.
        while (it.hasNext()) {
            ((Scheduler) it.next()).cancel(this.workId.getWorkSpecId());
        }
        Schedulers.schedule(this.configuration, this.workDatabase, list);
    }
}
