/*
 * Runs the host's injection step when its context first becomes available. The component is cast
 * to PersonVerificationActivity_GeneratedInjector, which throws ClassCastException if the
 * component does not implement it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PersonVerificationActivity$1 implements OnContextAvailableListener {
  public Hilt_PersonVerificationActivity$1(PersonVerificationActivity host) {
    this.host = host;
  }

  public final PersonVerificationActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_PersonVerificationActivity target = this.host;
    // The flag is set first, so later callbacks skip the component entirely.
    if (!target.injected) {
      target.injected = true;
      ((PersonVerificationActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
