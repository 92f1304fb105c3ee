/*
 * Registered by the activity's constructor, this listener runs when ComponentActivity reports its
 * context available and, on the first call only, fetches the activity's component and checks its
 * type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PlanVerificationActivity$1 implements OnContextAvailableListener {
  
  public final PlanVerificationActivity activity;

  public Hilt_PlanVerificationActivity$1(PlanVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_PlanVerificationActivity hiltActivity = this.activity;
    // The injected flag lives on the activity, so any later dispatch to this listener skips the
    // lookup.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((PlanVerificationActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
