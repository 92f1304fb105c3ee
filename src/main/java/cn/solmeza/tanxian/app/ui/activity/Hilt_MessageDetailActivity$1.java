/*
 * Injects the host activity through the generated component the first time its context becomes
 * available. The component is cast to MessageDetailActivity_GeneratedInjector, and
 * injectMessageDetailActivity then fills the host's fields.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MessageDetailActivity$1 implements OnContextAvailableListener {
  public Hilt_MessageDetailActivity$1(MessageDetailActivity host) {
    this.host = host;
  }

  public final MessageDetailActivity host;

  @Override
  public final void onContextAvailable(android.content.Context activity) {
    MessageDetailActivity target = this.host;
    // The flag is set before injecting, so repeated callbacks inject only once.
    if (!target.injected) {
      target.injected = true;
      ((MessageDetailActivity_GeneratedInjector) target.generatedComponent()).inject(target);
    }
  }
}
