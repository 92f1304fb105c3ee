/*
 * Runs once the activity's context becomes available and fetches the activity's component through
 * the owner, at most once per activity instance.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineRescueEvaluateActivity$1 implements OnContextAvailableListener {
    public final MineRescueEvaluateActivity owner;

    public Hilt_MineRescueEvaluateActivity$1(MineRescueEvaluateActivity mineRescueEvaluateActivity) {
        this.owner = mineRescueEvaluateActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // Set before the lookup, so a later callback skips the body even if the cast below
            // throws.
            this.owner.injected = true;
            // only checks that the generated component is present
            ((MineRescueEvaluateActivity_GeneratedInjector) this.owner.generatedComponent()).getClass();
        }
    }
}
