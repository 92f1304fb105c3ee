/*
 * Sets the injected flag for MineExplorationDetailActivity on the first context-available
 * callback. No fields are written.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineExplorationDetailActivity$1 implements OnContextAvailableListener {
    public final MineExplorationDetailActivity activity;

    public Hilt_MineExplorationDetailActivity$1(MineExplorationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Typed as the Hilt base class because the injected flag is declared there. The component
        // still comes from this activity's generatedComponent call.
        Hilt_MineExplorationDetailActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // Nothing to inject; only the component's type is checked.
        ((MineExplorationDetailActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
}
