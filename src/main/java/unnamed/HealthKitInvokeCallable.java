/*
 * Wraps one health kit API invoker as a Callable so it can be handed to an executor. The action
 * code chosen at construction picks which of two static helpers on aacl produces the returned
 * value.
 */
package unnamed;

import com.huawei.hms.health.aacl;
import com.huawei.hms.hihealth.data.HealthKitApiInvoker;

import java.util.concurrent.Callable;

public final class HealthKitInvokeCallable implements Callable {
   public final int action;
   public final HealthKitApiInvoker invoker;

   public HealthKitInvokeCallable(HealthKitApiInvoker invoker, int action) {
      this.action = action;
      this.invoker = invoker;
   }

   @Override
   public final Object call() {
      Object result;
      if (this.action != 0) {
         HealthKitApiInvoker invoker = this.invoker;
         result = aacl.f(invoker);
      } else {
         HealthKitApiInvoker invoker = this.invoker;
         result = aacl.i(invoker);
      }

      return result;
   }
}
