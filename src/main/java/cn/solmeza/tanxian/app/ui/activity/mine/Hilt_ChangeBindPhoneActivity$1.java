/*
 * Context-available callback that injects ChangeBindPhoneActivity through the component returned
 * by its generatedComponent.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChangeBindPhoneActivity$1 implements OnContextAvailableListener {
    public final ChangeBindPhoneActivity activity;

    public Hilt_ChangeBindPhoneActivity$1(ChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangeBindPhoneActivity activity = this.activity;
        // The injected flag turns any later callback into a no-op, so injection happens at most
        // once for each activity instance.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((ChangeBindPhoneActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
}
