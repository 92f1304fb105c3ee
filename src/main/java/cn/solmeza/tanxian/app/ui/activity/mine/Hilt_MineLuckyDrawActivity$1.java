package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MineLuckyDrawActivity once its context is available.
 */
class Hilt_MineLuckyDrawActivity$1 implements OnContextAvailableListener {
    public final MineLuckyDrawActivity activity;

    public Hilt_MineLuckyDrawActivity$1(MineLuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineLuckyDrawActivity activity = this.activity;
        // Guards against a second callback injecting the fields again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // MineLuckyDrawActivity_GeneratedInjector declares no inject method: the activity has no injected members.
    }
}
