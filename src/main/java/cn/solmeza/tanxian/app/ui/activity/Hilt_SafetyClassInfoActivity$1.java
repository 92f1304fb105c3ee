/*
 * Context-available listener created in SafetyClassInfoActivity's constructor chain; it casts the
 * activity's component to SafetyClassInfoActivity_GeneratedInjector and has it inject the
 * activity's fields.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SafetyClassInfoActivity$1 implements OnContextAvailableListener {
  public Hilt_SafetyClassInfoActivity$1(SafetyClassInfoActivity this$0) {
    this.activity = this$0;
  }

  public final SafetyClassInfoActivity activity;

  // Injects the activity once, when its context becomes available.
  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Flipped before the inject call, so repeated callbacks do nothing.
      activity.injected = true;
      ((SafetyClassInfoActivity_GeneratedInjector) activity.generatedComponent()).injectSafetyClassInfoActivity(activity);
    }
  }
}
