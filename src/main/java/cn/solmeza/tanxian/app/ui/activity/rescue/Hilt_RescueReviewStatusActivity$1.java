/*
 * Listener that the activity's base class registers in its constructor; when a context first
 * becomes available it injects RescueReviewStatusActivity through the activity component's
 * injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RescueReviewStatusActivity$1 implements OnContextAvailableListener {
  public Hilt_RescueReviewStatusActivity$1(RescueReviewStatusActivity activity) {
    this.target = activity;
  }

  public final RescueReviewStatusActivity target;

  // Injects the activity once, on the first available context.
  @Override
  public final void onContextAvailable(Context context) {
    RescueReviewStatusActivity activity = this.target;
    // The flag makes repeated context callbacks skip injection.
    if (!activity.injected) {
      activity.injected = true;
      ((RescueReviewStatusActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
  }
}
