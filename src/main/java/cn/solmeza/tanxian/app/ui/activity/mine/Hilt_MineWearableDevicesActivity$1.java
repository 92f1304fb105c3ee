/*
 * Performs member injection for MineWearableDevicesActivity once, on the first context-available
 * callback, through inject on MineWearableDevicesActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineWearableDevicesActivity$1 implements OnContextAvailableListener {
    public final MineWearableDevicesActivity owner;

    public Hilt_MineWearableDevicesActivity$1(MineWearableDevicesActivity mineWearableDevicesActivity) {
        this.owner = mineWearableDevicesActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // Set before inject, so a repeated callback cannot inject the same activity twice.
            this.owner.injected = true;
            ((MineWearableDevicesActivity_GeneratedInjector) this.owner.generatedComponent()).inject(this.owner);
        }
    }
}
