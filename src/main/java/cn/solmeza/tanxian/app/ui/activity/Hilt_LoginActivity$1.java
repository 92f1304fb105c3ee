/*
 * Injects the host activity through the generated component the first time its context becomes
 * available. The component is cast to LoginActivity_GeneratedInjector, and injectLoginActivity
 * then fills the host's fields.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
  public Hilt_LoginActivity$1(LoginActivity host) {
    this.host = host;
  }

  public final LoginActivity host;

  @Override
  public final void onContextAvailable(android.content.Context activity) {
    LoginActivity target = this.host;
    // Guarded by the host's flag, so a repeated callback does not inject twice.
    if (!target.injected) {
      target.injected = true;
      ((LoginActivity_GeneratedInjector) target.generatedComponent()).inject(target);
    }
  }
}
