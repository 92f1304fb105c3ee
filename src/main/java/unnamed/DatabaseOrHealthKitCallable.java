/*
 * Wraps one of two deferred calls in a Callable: a WorkManager database lookup through a
 * Processor, or a HealthKit invoker call. The constructor that was used fixes kind, and kind
 * decides how call() casts target and argument, so the three fields only make sense together.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import com.huawei.hms.health.aacg;
import com.huawei.hms.hihealth.data.HealthKitApiInvoker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseOrHealthKitCallable implements Callable {
    public final int kind;
    public final Object target;
    /**
     * Holds the caller's ArrayList for kind 0 and a String value for kind 1.
     */
    public final Serializable argument;
    public final String key;

    public DatabaseOrHealthKitCallable(Processor processor, ArrayList list, String str) {
        this.kind = 0;
        this.target = processor;
        this.argument = list;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        String str = this.key;
        Serializable serializable = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                Processor processor = (Processor) obj;
                ArrayList arrayList = (ArrayList) serializable;
                WorkDatabase workDatabase = processor.e;
                // This appends to the caller's list before the return value is computed, so the
                // caller sees both results once call() completes; earlier entries in the list are
                // kept.
                arrayList.addAll(workDatabase.w().b(str));
                return workDatabase.v().u(str);
            default:
                return aacg.c((HealthKitApiInvoker) obj, str, (String) serializable);
        }
    }

    public DatabaseOrHealthKitCallable(HealthKitApiInvoker invoker, String str, String value) {
        this.kind = 1;
        this.target = invoker;
        this.key = str;
        this.argument = value;
    }
}
