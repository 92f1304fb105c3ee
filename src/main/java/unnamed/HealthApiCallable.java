/*
 * Packages one HMS health operation, or a Guava callable composition, as a Callable that is run
 * later. An integer kind picks the operation. The two untyped arguments are cast to that
 * operation's parameter types only inside call, so a mismatched argument fails with
 * ClassCastException when the task runs, not when it is built. Kind 0 goes to Callables.c, kinds 1
 * to 3 to aace with activity-record options, 4 to 9 to aacl, and 10 to 12 plus the default to aacm
 * with health-record options.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.huawei.hms.health.aace;
import com.huawei.hms.health.aacl;
import com.huawei.hms.health.aacm;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.HealthKitApiInvoker;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ActivityRecordDeleteOptions;
import com.huawei.hms.hihealth.options.ActivityRecordInsertOptions;
import com.huawei.hms.hihealth.options.ActivityRecordReadOptions;
import com.huawei.hms.hihealth.options.DeleteOptions;
import com.huawei.hms.hihealth.options.HealthRecordDeleteOptions;
import com.huawei.hms.hihealth.options.HealthRecordInsertOptions;
import com.huawei.hms.hihealth.options.HealthRecordReadOptions;
import com.huawei.hms.hihealth.options.HealthRecordUpdateOptions;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.options.UpdateOptions;

import java.util.List;
import java.util.concurrent.Callable;

public final class HealthApiCallable
implements Callable {
    /**
     * Any value above 12 or below 0 takes the default branch and is handled as a health-record
     * update.
     */
    public final int callKind;
    /**
     * Usually the HealthKitApiInvoker. For kind 6 it holds the List, for kind 7 the DataType, and
     * for kind 0 the Supplier.
     */
    public final Object firstArg;
    /**
     * Usually the options or SampleSet. For kinds 6 and 7 it holds the invoker, and for kind 0 the
     * Callable.
     */
    public final Object secondArg;

    public HealthApiCallable(int callKind, Object firstArg, Object secondArg) {
        this.callKind = callKind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object call() {
        switch (this.callKind) {
            default: {
                return aacm.c((HealthKitApiInvoker)this.firstArg, (HealthRecordUpdateOptions)this.secondArg);
            }
            case 12: {
                return aacm.b((HealthKitApiInvoker)this.firstArg, (HealthRecordReadOptions)this.secondArg);
            }
            case 11: {
                return aacm.d((HealthKitApiInvoker)this.firstArg, (HealthRecordInsertOptions)this.secondArg);
            }
            case 10: {
                return aacm.a((HealthKitApiInvoker)this.firstArg, (HealthRecordDeleteOptions)this.secondArg);
            }
            case 9: {
                return aacl.d((HealthKitApiInvoker)this.firstArg, (ReadOptions)this.secondArg);
            }
            case 8: {
                return aacl.h((HealthKitApiInvoker)this.firstArg, (SampleSet)this.secondArg);
            }
            case 7: {
                // Here and in kind 6 the argument order is reversed, with the invoker passed
                // second.
                return aacl.c((DataType)this.firstArg, (HealthKitApiInvoker)this.secondArg);
            }
            case 6: {
                return aacl.b((List)this.firstArg, (HealthKitApiInvoker)this.secondArg);
            }
            case 5: {
                return aacl.a((HealthKitApiInvoker)this.firstArg, (UpdateOptions)this.secondArg);
            }
            case 4: {
                return aacl.g((HealthKitApiInvoker)this.firstArg, (DeleteOptions)this.secondArg);
            }
            case 3: {
                return aace.d((HealthKitApiInvoker)this.firstArg, (ActivityRecordInsertOptions)this.secondArg);
            }
            case 2: {
                return aace.c((HealthKitApiInvoker)this.firstArg, (ActivityRecordReadOptions)this.secondArg);
            }
            case 1: {
                return aace.b((HealthKitApiInvoker)this.firstArg, (ActivityRecordDeleteOptions)this.secondArg);
            }
            case 0:
        }
        // Kind 0 leaves the switch with no body and reaches this Guava call, passing the supplier
        // first and the callable second.
        return Callables.c((Supplier)this.firstArg, (Callable)this.secondArg);
    }
}
