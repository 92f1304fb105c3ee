/*
 * Context-available hook that injects MineAuthActivity once, using the component from the
 * activity's generatedComponent.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineAuthActivity$1 implements OnContextAvailableListener {
    public final MineAuthActivity activity;

    public Hilt_MineAuthActivity$1(MineAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineAuthActivity activity = this.activity;
        // Skips when the flag is already set. The flag is raised before injectMineAuthActivity is
        // called.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MineAuthActivity_GeneratedInjector) activity.generatedComponent()).injectMineAuthActivity(activity);
    }
}
