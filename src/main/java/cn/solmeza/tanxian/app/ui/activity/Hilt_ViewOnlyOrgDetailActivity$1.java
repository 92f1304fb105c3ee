/*
 * Listener registered in ViewOnlyOrgDetailActivity's constructor chain; on the first
 * context-available callback it marks the activity injected and fetches its component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ViewOnlyOrgDetailActivity$1 implements OnContextAvailableListener {
  public Hilt_ViewOnlyOrgDetailActivity$1(ViewOnlyOrgDetailActivity this$0) {
    this.activity = this$0;
  }

  public final ViewOnlyOrgDetailActivity activity;

  // Creates the component once, when the activity's context becomes available.
  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // No injection method is called; the cast only requires the component to implement
      // ViewOnlyOrgDetailActivity_GeneratedInjector.
      activity.injected = true;
      ((ViewOnlyOrgDetailActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
