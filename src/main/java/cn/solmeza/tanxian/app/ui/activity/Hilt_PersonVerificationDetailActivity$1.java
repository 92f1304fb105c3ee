/*
 * Runs the host's injection step when its context first becomes available. The component is cast
 * to PersonVerificationDetailActivity_GeneratedInjector, which throws ClassCastException if the
 * component does not implement it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PersonVerificationDetailActivity$1 implements OnContextAvailableListener {
  public Hilt_PersonVerificationDetailActivity$1(PersonVerificationDetailActivity host) {
    this.host = host;
  }

  public final PersonVerificationDetailActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_PersonVerificationDetailActivity target = this.host;
    // The flag is set before the component is requested, so a second callback does nothing.
    if (!target.injected) {
      target.injected = true;
      ((PersonVerificationDetailActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
