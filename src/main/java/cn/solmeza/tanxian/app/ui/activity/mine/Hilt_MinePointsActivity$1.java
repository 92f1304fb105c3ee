/*
 * Injects MinePointsActivity through the component that generatedComponent returns, at most once
 * per instance.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects MinePointsActivity once its context is available.
 */
class Hilt_MinePointsActivity$1 implements OnContextAvailableListener {
    public final MinePointsActivity activity;

    public Hilt_MinePointsActivity$1(MinePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MinePointsActivity activity = this.activity;
        // An earlier callback has already injected; returning here keeps the members from being
        // injected twice.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MinePointsActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
}
