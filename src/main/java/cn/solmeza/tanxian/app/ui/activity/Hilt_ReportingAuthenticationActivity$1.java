/*
 * Registered by the activity's constructor, this listener fires once ComponentActivity has a
 * context and, only while injected is false, obtains the activity's component and checks its
 * injector type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingAuthenticationActivity$1 implements OnContextAvailableListener {
  
  public final ReportingAuthenticationActivity activity;

  public Hilt_ReportingAuthenticationActivity$1(ReportingAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_ReportingAuthenticationActivity hiltActivity = this.activity;
    // Setting injected first makes any repeat dispatch on the same activity skip the lookup.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingAuthenticationActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
