/*
 * Injects the host the first time its context becomes available. The host's injected flag stops
 * repeat callbacks.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InformationViewActivity$1 implements OnContextAvailableListener {
  public Hilt_InformationViewActivity$1(InformationViewActivity host) {
    this.host = host;
  }

  public final InformationViewActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_InformationViewActivity target = this.host;
    // The flag is set before the component is requested, so any later callback skips the lookup.
    if (!target.injected) {
      target.injected = true;
      ((InformationViewActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
