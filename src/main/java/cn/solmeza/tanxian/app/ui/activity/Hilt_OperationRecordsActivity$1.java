/*
 * Runs the host's injection step when its context first becomes available. The component is cast
 * to OperationRecordsActivity_GeneratedInjector, which throws ClassCastException if the component
 * does not implement it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OperationRecordsActivity$1 implements OnContextAvailableListener {
  public Hilt_OperationRecordsActivity$1(OperationRecordsActivity host) {
    this.host = host;
  }

  public final OperationRecordsActivity host;

  @Override
  public final void onContextAvailable(android.content.Context context) {
    Hilt_OperationRecordsActivity target = this.host;
    // The flag is set first, so later callbacks skip the component entirely.
    if (!target.injected) {
      target.injected = true;
      ((OperationRecordsActivity_GeneratedInjector) target.generatedComponent()).getClass();
    }
  }
}
