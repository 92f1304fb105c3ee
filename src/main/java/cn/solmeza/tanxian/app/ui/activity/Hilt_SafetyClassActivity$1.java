/*
 * Listener that SafetyClassActivity's base class registers in its constructor; on the first
 * context-available callback it injects the activity's fields through the activity's component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SafetyClassActivity$1 implements OnContextAvailableListener {
  public Hilt_SafetyClassActivity$1(SafetyClassActivity this$0) {
    this.activity = this$0;
  }

  public final SafetyClassActivity activity;

  // Injects the activity once, when its context becomes available.
  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set before injecting, so any later callback on this instance skips injection.
      activity.injected = true;
      ((SafetyClassActivity_GeneratedInjector) activity.generatedComponent()).injectSafetyClassActivity(activity);
    }
  }
}
