/*
 * Runs when ComponentActivity signals its context is ready; on the first dispatch it marks the
 * activity injected and fetches its component, casting it to the matching injector type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReportingAddVehicleActivity$1 implements OnContextAvailableListener {
  
  public final ReportingAddVehicleActivity activity;

  public Hilt_ReportingAddVehicleActivity$1(ReportingAddVehicleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // The subtype stored in activity is read through its Hilt_ReportingAddVehicleActivity base to
    // reach injected and generatedComponent().
    Hilt_ReportingAddVehicleActivity hiltActivity = this.activity;
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // Fails if the generated component is not this activity's injector.
      ((ReportingAddVehicleActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
