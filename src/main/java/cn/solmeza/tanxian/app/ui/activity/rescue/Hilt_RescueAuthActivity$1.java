/*
 * Listener that the activity's base class registers; when a context first becomes available it
 * injects RescueAuthActivity through the activity component's injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RescueAuthActivity$1 implements OnContextAvailableListener {
  public Hilt_RescueAuthActivity$1(RescueAuthActivity activity) {
    this.target = activity;
  }

  public final RescueAuthActivity target;

  // Injects the activity once, on the first available context.
  @Override
  public final void onContextAvailable(Context context) {
    RescueAuthActivity activity = this.target;
    // The flag keeps a later context callback from repeating injection.
    if (!activity.injected) {
      activity.injected = true;
      ((RescueAuthActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
  }
}
