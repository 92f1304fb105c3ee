/*
 * Injects MineAccountCancellationActivity when its context becomes available, by casting the
 * activity's generated component to MineAccountCancellationActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineAccountCancellationActivity$1 implements OnContextAvailableListener {
    public final MineAccountCancellationActivity activity;

    public Hilt_MineAccountCancellationActivity$1(MineAccountCancellationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MineAccountCancellationActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The cast needs the component to implement that injector interface, otherwise it throws
        // ClassCastException. Setting the flag first keeps repeated callbacks out.
        activity.injected = true;
        ((MineAccountCancellationActivity_GeneratedInjector) activity.generatedComponent()).injectMineAccountCancellationActivity(activity);
    }
}
