/*
 * Injects MineSystemSettingActivity's members the first time its context becomes available, by
 * passing the owner to inject on the component cast to
 * MineSystemSettingActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineSystemSettingActivity$1 implements OnContextAvailableListener {
    public final MineSystemSettingActivity owner;

    public Hilt_MineSystemSettingActivity$1(MineSystemSettingActivity mineSystemSettingActivity) {
        this.owner = mineSystemSettingActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // The flag is set before inject runs, so a second callback never injects twice.
            this.owner.injected = true;
            ((MineSystemSettingActivity_GeneratedInjector) this.owner.generatedComponent()).inject(this.owner);
        }
    }
}
