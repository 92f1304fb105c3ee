/*
 * Callable that runs one of three static health-kit calls with the held invoker and name, chosen
 * by mode: 0 uses aace.a, 1 uses aacg.b, and any other value uses aacg.a. Each call's result is
 * returned unchanged.
 */
package unnamed;

import com.huawei.hms.health.aace;
import com.huawei.hms.health.aacg;
import com.huawei.hms.hihealth.data.HealthKitApiInvoker;

import java.util.concurrent.Callable;

public final class HealthKitCallable implements Callable {
    public final int mode;
    public final HealthKitApiInvoker invoker;
    public final String name;

    public HealthKitCallable(HealthKitApiInvoker invoker, String name, int mode) {
        this.mode = mode;
        this.invoker = invoker;
        this.name = name;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        String statsName = this.name;
        HealthKitApiInvoker invoker = this.invoker;
        switch (i) {
            case 0:
                return aace.a(invoker, statsName);
            case 1:
                return aacg.b(invoker, statsName);
            default:
                return aacg.a(invoker, statsName);
        }
    }
}
