/*
 * Injects the activity's members from its component when the context first becomes available, and
 * the activity's injected flag stops a second injection.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoadBookRecordSettingsActivity$1 implements OnContextAvailableListener {
  public final RoadBookRecordSettingsActivity activity;

  public Hilt_RoadBookRecordSettingsActivity$1(RoadBookRecordSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Marking the activity first means any repeat dispatch returns without calling the inject
      // method.
      activity.injected = true;
      ((RoadBookRecordSettingsActivity_GeneratedInjector) activity.generatedComponent()).injectRoadBookRecordSettingsActivity(activity);
    }
  }
}
