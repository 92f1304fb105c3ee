/*
 * Runs the activity's one-time component setup when its context becomes available, using the
 * activity's shared injected flag so the setup happens at most once per instance.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingSendMemberActivity$1 implements OnContextAvailableListener {
  public final ReportingSendMemberActivity activity;

  public Hilt_ReportingSendMemberActivity$1(ReportingSendMemberActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // The flag lives on the activity, so any later dispatch of this callback skips the component
    // lookup.
    if (!activity.injected) {
      activity.injected = true;
      // Casts and null-checks the component without injecting anything.
      ((ReportingSendMemberActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
