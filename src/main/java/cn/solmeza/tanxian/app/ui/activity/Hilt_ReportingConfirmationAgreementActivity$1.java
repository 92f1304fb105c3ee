/*
 * Added by the activity's constructor, this listener runs when ComponentActivity reports its
 * context available and, the first time only, reads the activity's component and checks it is the
 * injector for ReportingConfirmationAgreementActivity.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingConfirmationAgreementActivity$1 implements OnContextAvailableListener {
  
  public final ReportingConfirmationAgreementActivity activity;

  public Hilt_ReportingConfirmationAgreementActivity$1(ReportingConfirmationAgreementActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_ReportingConfirmationAgreementActivity hiltActivity = this.activity;
    // The flag is stored on the activity, not the listener, so it survives any number of
    // dispatches.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingConfirmationAgreementActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
