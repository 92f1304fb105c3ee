/*
 * Added by the activity's constructor, this listener fires when ComponentActivity reports a
 * context and, the first time only, reads the activity's component and casts it to the
 * ReportingGuidanceOpinionsActivity injector type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingGuidanceOpinionsActivity$1 implements OnContextAvailableListener {
  
  public final ReportingGuidanceOpinionsActivity activity;

  public Hilt_ReportingGuidanceOpinionsActivity$1(ReportingGuidanceOpinionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Storing the subtype in a Hilt_ReportingGuidanceOpinionsActivity variable works because the
    // activity extends that base, which owns injected.
    Hilt_ReportingGuidanceOpinionsActivity hiltActivity = this.activity;
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingGuidanceOpinionsActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
