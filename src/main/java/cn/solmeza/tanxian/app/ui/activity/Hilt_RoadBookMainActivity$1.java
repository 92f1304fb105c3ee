/*
 * Fills the activity's injected members through its component the first time its context becomes
 * available, guarded by the activity's injected flag.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoadBookMainActivity$1 implements OnContextAvailableListener {
  public final RoadBookMainActivity activity;

  public Hilt_RoadBookMainActivity$1(RoadBookMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Setting the flag before the inject call means any later dispatch skips injection.
      activity.injected = true;
      ((RoadBookMainActivity_GeneratedInjector) activity.generatedComponent()).injectRoadBookMainActivity(activity);
    }
  }
}
