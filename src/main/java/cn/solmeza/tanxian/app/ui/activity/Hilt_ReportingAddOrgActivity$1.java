/*
 * Hooked in by the activity's constructor, this listener runs once ComponentActivity has a context
 * and uses the activity's injected flag to fetch and type-check its component a single time.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingAddOrgActivity$1 implements OnContextAvailableListener {
  
  public final ReportingAddOrgActivity activity;

  public Hilt_ReportingAddOrgActivity$1(ReportingAddOrgActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // ReportingAddOrgActivity must extend Hilt_ReportingAddOrgActivity for this assignment to
    // compile, which gives the listener access to injected and generatedComponent().
    Hilt_ReportingAddOrgActivity hiltActivity = this.activity;
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingAddOrgActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
