/*
 * Injects the activity's members through its component when its context first becomes available,
 * and the activity's injected flag keeps this to a single run.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoadBookSearchActivity$1 implements OnContextAvailableListener {
  public final RoadBookSearchActivity activity;

  public Hilt_RoadBookSearchActivity$1(RoadBookSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Set before the inject call, so a repeat dispatch returns immediately.
    if (!activity.injected) {
      activity.injected = true;
      ((RoadBookSearchActivity_GeneratedInjector) activity.generatedComponent()).injectRoadBookSearchActivity(activity);
    }
  }
}
