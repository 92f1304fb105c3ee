package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MineInviteCodeActivity once its context is available.
 */
class Hilt_MineInviteCodeActivity$1 implements OnContextAvailableListener {
    public final MineInviteCodeActivity activity;

    public Hilt_MineInviteCodeActivity$1(MineInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineInviteCodeActivity activity = this.activity;
        // Guards against a second callback injecting the fields again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // MineInviteCodeActivity_GeneratedInjector declares no inject method: the activity has no injected members.
    }
}
