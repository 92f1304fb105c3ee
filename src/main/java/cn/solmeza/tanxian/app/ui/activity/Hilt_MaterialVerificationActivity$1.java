/*
 * Runs the host's injection step when its context first becomes available. The component is cast
 * to MaterialVerificationActivity_GeneratedInjector, which throws ClassCastException if the
 * component does not implement it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MaterialVerificationActivity$1 implements OnContextAvailableListener {
  public Hilt_MaterialVerificationActivity$1(MaterialVerificationActivity host) {
    this.host = host;
  }

  public final MaterialVerificationActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_MaterialVerificationActivity target = this.host;
    // The flag is set first, so later callbacks skip the component entirely.
    if (!target.injected) {
      target.injected = true;
      ((MaterialVerificationActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
