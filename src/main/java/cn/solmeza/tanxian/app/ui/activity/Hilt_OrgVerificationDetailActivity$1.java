/*
 * Runs the host's injection step when its context first becomes available. The component is cast
 * to OrgVerificationDetailActivity_GeneratedInjector, which throws ClassCastException if the
 * component does not implement it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OrgVerificationDetailActivity$1 implements OnContextAvailableListener {
  public Hilt_OrgVerificationDetailActivity$1(OrgVerificationDetailActivity host) {
    this.host = host;
  }

  public final OrgVerificationDetailActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_OrgVerificationDetailActivity target = this.host;
    // The flag is set before the component is requested, so later callbacks do nothing.
    if (!target.injected) {
      target.injected = true;
      ((OrgVerificationDetailActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
