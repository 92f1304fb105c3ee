/*
 * Listener that the activity's base class registers in its constructor; when a context first
 * becomes available it injects MainSosRescueActivity through the injector interface of its
 * activity component.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainSosRescueActivity$1 implements OnContextAvailableListener {
  public Hilt_MainSosRescueActivity$1(MainSosRescueActivity activity) {
    this.target = activity;
  }

  public final MainSosRescueActivity target;

  // Injects the activity once, on the first available context.
  @Override
  public final void onContextAvailable(Context context) {
    MainSosRescueActivity activity = this.target;
    // The flag makes a second context callback a no-op, so members are set only once.
    if (!activity.injected) {
      activity.injected = true;
      ((MainSosRescueActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
  }
}
