/*
 * Performs a one-time lookup of the activity's component once its context is available, using the
 * activity's injected flag to keep it from repeating.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoadBookRecordActivity$1 implements OnContextAvailableListener {
  public final RoadBookRecordActivity activity;

  public Hilt_RoadBookRecordActivity$1(RoadBookRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // A cast failure here surfaces as ClassCastException if the component does not implement the
    // expected injector type.
    if (!activity.injected) {
      activity.injected = true;
      // Casts and null-checks the component without injecting anything.
      ((RoadBookRecordActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
