/*
 * Listener that ViewOnlyReportingActivity's base class adds at construction; on the first context
 * callback it marks the activity injected and obtains its component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ViewOnlyReportingActivity$1 implements OnContextAvailableListener {
  public Hilt_ViewOnlyReportingActivity$1(ViewOnlyReportingActivity this$0) {
    this.activity = this$0;
  }

  public final ViewOnlyReportingActivity activity;

  // Creates the component once, when the activity's context becomes available.
  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // The cast only requires the component to implement
      // ViewOnlyReportingActivity_GeneratedInjector; no injection method is called on it.
      activity.injected = true;
      ((ViewOnlyReportingActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
