package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MineProfileSettingsActivity once its context is available.
 */
class Hilt_MineProfileSettingsActivity$1 implements OnContextAvailableListener {
    public final MineProfileSettingsActivity activity;

    public Hilt_MineProfileSettingsActivity$1(MineProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineProfileSettingsActivity activity = this.activity;
        // Guards against a second callback injecting the fields again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // MineProfileSettingsActivity_GeneratedInjector declares no inject method: the activity has no injected members.
    }
}
