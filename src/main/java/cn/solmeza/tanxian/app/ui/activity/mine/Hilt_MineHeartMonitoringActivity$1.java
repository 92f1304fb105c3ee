/*
 * Injects the activity's members the first time its context becomes available. Later callbacks on
 * the same instance return at once, because they share the activity's injected flag.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MineHeartMonitoringActivity when its context becomes available.
 */
class Hilt_MineHeartMonitoringActivity$1 implements OnContextAvailableListener {
    public final MineHeartMonitoringActivity activity;

    public Hilt_MineHeartMonitoringActivity$1(MineHeartMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineHeartMonitoringActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // Set before the component lookup, so the flag stays true even if the cast or the inject
        // call throws.
        activity.injected = true;
        ((MineHeartMonitoringActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
}
