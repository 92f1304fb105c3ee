/*
 * Creates WorkManager DAO implementations bound to one WorkDatabase_Impl, one DAO type per kind,
 * as a no-argument factory.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseDaoFactory implements Function0 {
    /**
     * 0 is WorkSpec, 1 Dependency, 2 WorkTag, 3 SystemIdInfo, 4 WorkName and 5 WorkProgress; any
     * other value, negatives included, yields the Preference DAO.
     */
    public final int kind;
    public final WorkDatabase_Impl database;

    public WorkDatabaseDaoFactory(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.kind = i;
        this.database = workDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every invoke() builds a new DAO object, and this class keeps no reference to what it
        // returns.
        switch (this.kind) {
            case 0:
                return new WorkSpecDao_Impl(this.database);
            case 1:
                return new DependencyDao_Impl(this.database);
            case 2:
                return new WorkTagDao_Impl(this.database);
            case 3:
                return new SystemIdInfoDao_Impl(this.database);
            case 4:
                return new WorkNameDao_Impl(this.database);
            case 5:
                return new WorkProgressDao_Impl(this.database);
            default:
                return new PreferenceDao_Impl(this.database);
        }
    }
}
