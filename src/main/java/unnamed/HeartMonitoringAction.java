/*
 * Supplies no-argument callbacks for the heart-monitoring settings screen, choosing behaviour by
 * the kind given at construction. Kind 0 acts as a factory for a loading-dialog controller bound
 * to the activity. Kind 1 closes the loading dialog and switches monitoring off. Other kinds close
 * it, switch monitoring on and start the health monitoring service.
 */
package unnamed;

import cn.solmeza.tanxian.app.service.HealthMonitoringService;
import cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeartMonitoringAction implements Function0 {
    public final int kind;
    public final MineHeartMonitoringActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MineHeartMonitoringActivity mineHeartMonitoringActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Returns the new controller rather than Unit, so a caller using this kind must
                // take the result as the controller.
                return new RequestLoadingDialogController(mineHeartMonitoringActivity);
            case 1:
                mineHeartMonitoringActivity.getLoadingDialogController().dismiss();
                mineHeartMonitoringActivity.setMonitoringEnabled(false);
                return unit;
            default:
                mineHeartMonitoringActivity.getLoadingDialogController().dismiss();
                mineHeartMonitoringActivity.setMonitoringEnabled(true);
                // The service starts only after the enable flag is set, so the activity state is
                // already on when the service begins.
                HealthMonitoringService.Companion.start(mineHeartMonitoringActivity);
                return unit;
        }
    }

    public HeartMonitoringAction(MineHeartMonitoringActivity mineHeartMonitoringActivity, int i) {
        this.kind = i;
        this.activity = mineHeartMonitoringActivity;
    }
}
