/*
 * Hands out the next JobScheduler id from a counter persisted in WorkManager's preference table,
 * keeping results within 0..maxId. The stored value is the next id to hand out, read and rewritten
 * on each call.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.utils.IdGenerator;

import java.util.concurrent.Callable;

public final class JobSchedulerIdAllocator implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;

    public JobSchedulerIdAllocator(IdGenerator idGenerator, int i) {
        this.idGenerator = idGenerator;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        IdGenerator idGenerator = this.idGenerator;
        int maxId = this.maxId;
        WorkDatabase workDatabase = idGenerator.workDatabase;
        Long storedValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int id = 0;
        int currentId = storedValue != null ? (int) storedValue.longValue() : 0;
        // The counter wraps from Integer.MAX_VALUE to 0 rather than overflowing. A missing value
        // counts as 0, so the first call returns 0 and stores 1.
        int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
        workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) nextId));
        // Example: stored 5 and maxId 10 returns 5 and stores 6. Stored 11 and maxId 10 first
        // stores 12, then overwrites it with 1 and returns 0.
        if (currentId >= 0 && currentId <= maxId) {
            id = currentId;
        } else {
            // Out of range: restart the stored counter and hand out 0
            workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        }
        return Integer.valueOf(id);
    }
}
