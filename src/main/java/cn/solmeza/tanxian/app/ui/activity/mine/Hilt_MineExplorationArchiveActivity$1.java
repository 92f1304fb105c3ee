/*
 * Injects MineExplorationArchiveActivity the first time its context becomes available, by calling
 * injectMineExplorationArchiveActivity on the activity's generated component.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineExplorationArchiveActivity$1 implements OnContextAvailableListener {
    public final MineExplorationArchiveActivity activity;

    public Hilt_MineExplorationArchiveActivity$1(MineExplorationArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineExplorationArchiveActivity activity = this.activity;
        // A set flag means injection already ran for this instance, so later callbacks return
        // without touching the component.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MineExplorationArchiveActivity_GeneratedInjector) activity.generatedComponent()).injectMineExplorationArchiveActivity(activity);
    }
}
