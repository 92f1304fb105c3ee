/*
 * Callback registered by Hilt_MineAboutActivity that injects the activity once a context exists,
 * by calling injectMineAboutActivity on the generated component.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineAboutActivity$1 implements OnContextAvailableListener {
    public final MineAboutActivity activity;

    public Hilt_MineAboutActivity$1(MineAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineAboutActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before inject runs, so a callback that arrives again returns early.
        activity.injected = true;
        ((MineAboutActivity_GeneratedInjector) activity.generatedComponent()).injectMineAboutActivity(activity);
    }
}
