/*
 * Registered in the activity's constructor, this listener runs on ComponentActivity's
 * context-available signal and fetches and type-checks the activity's component once, using the
 * activity's injected flag.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingFormActivity$1 implements OnContextAvailableListener {
  
  public final ReportingFormActivity activity;

  public Hilt_ReportingFormActivity$1(ReportingFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_ReportingFormActivity hiltActivity = this.activity;
    // Once injected is true, every later call returns without touching the component.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingFormActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
