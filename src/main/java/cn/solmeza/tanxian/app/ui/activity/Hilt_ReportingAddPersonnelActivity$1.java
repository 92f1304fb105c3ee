/*
 * Registered in the activity's constructor, this listener runs when ComponentActivity reports a
 * context and, guarded by the activity's injected flag, fetches and type-checks the component only
 * once.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingAddPersonnelActivity$1 implements OnContextAvailableListener {
  
  public final ReportingAddPersonnelActivity activity;

  public Hilt_ReportingAddPersonnelActivity$1(ReportingAddPersonnelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_ReportingAddPersonnelActivity hiltActivity = this.activity;
    // Because the flag is set before the lookup, a ClassCastException thrown below still leaves
    // injected true.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingAddPersonnelActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
