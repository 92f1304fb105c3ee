package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MineOfflineMapActivity when its context becomes available.
 */
class Hilt_MineOfflineMapActivity$1 implements OnContextAvailableListener {
    public final MineOfflineMapActivity activity;

    public Hilt_MineOfflineMapActivity$1(MineOfflineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineOfflineMapActivity activity = this.activity;
        // Repeated callbacks stop here, so injection happens at most once.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // MineOfflineMapActivity_GeneratedInjector declares no inject method: the activity has no injected members.
    }
}
