/*
 * Injects the host activity through the generated component the first time its context becomes
 * available. The component is cast to MainActivity_GeneratedInjector, and injectMainActivity then
 * fills the host's fields.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public Hilt_MainActivity$1(MainActivity host) {
    this.host = host;
  }

  public final MainActivity host;

  @Override
  public final void onContextAvailable(android.content.Context activity) {
    MainActivity target = this.host;
    // Guarded by the host's flag, so a repeated callback does not inject twice.
    if (!target.injected) {
      target.injected = true;
      ((MainActivity_GeneratedInjector) target.generatedComponent()).inject(target);
    }
  }
}
