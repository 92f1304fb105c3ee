/*
 * Runs a one-time check of the activity's component when its context becomes available, using the
 * activity's injected flag so later dispatches skip it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoadBookUnpublishedRouteEditActivity$1 implements OnContextAvailableListener {
  public final RoadBookUnpublishedRouteEditActivity activity;

  public Hilt_RoadBookUnpublishedRouteEditActivity$1(RoadBookUnpublishedRouteEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // The cast throws ClassCastException if the component does not implement this activity's
      // injector type.
      activity.injected = true;
      // Casts and null-checks the component without injecting anything.
      ((RoadBookUnpublishedRouteEditActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
