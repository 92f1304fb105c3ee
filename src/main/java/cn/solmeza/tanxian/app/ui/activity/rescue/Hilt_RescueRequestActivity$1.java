/*
 * Listener added by the activity's base class; on the first context it casts the activity
 * component to the injector interface and injects RescueRequestActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RescueRequestActivity$1 implements OnContextAvailableListener {
  public Hilt_RescueRequestActivity$1(RescueRequestActivity activity) {
    this.target = activity;
  }

  public final RescueRequestActivity target;

  // Injects the activity once, on the first available context.
  @Override
  public final void onContextAvailable(Context context) {
    RescueRequestActivity activity = this.target;
    // Because of the flag, a second callback does not inject again.
    if (!activity.injected) {
      activity.injected = true;
      ((RescueRequestActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
  }
}
