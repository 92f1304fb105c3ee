/*
 * Runs injection for MineAddWearDeviceActivity on the first context-available callback, through
 * injectMineAddWearDeviceActivity on the generated component.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineAddWearDeviceActivity$1 implements OnContextAvailableListener {
    public final MineAddWearDeviceActivity activity;

    public Hilt_MineAddWearDeviceActivity$1(MineAddWearDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineAddWearDeviceActivity activity = this.activity;
        // Returning here when the flag is set keeps a second callback from injecting the same
        // activity twice.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MineAddWearDeviceActivity_GeneratedInjector) activity.generatedComponent()).injectMineAddWearDeviceActivity(activity);
    }
}
