/*
 * Registered by the activity's constructor, this listener runs on ComponentActivity's
 * context-available signal and, while the activity's injected flag is false, fetches the component
 * and checks it against the ReportingProtocolDetailsActivity injector type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingProtocolDetailsActivity$1 implements OnContextAvailableListener {
  
  public final ReportingProtocolDetailsActivity activity;

  public Hilt_ReportingProtocolDetailsActivity$1(ReportingProtocolDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_ReportingProtocolDetailsActivity hiltActivity = this.activity;
    // Setting the flag before the lookup means the step is attempted at most once per activity.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingProtocolDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
