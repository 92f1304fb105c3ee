/*
 * On the first context-available callback, fetches its MineVerificationActivity's component
 * through generatedComponent and casts it to MineVerificationActivity_GeneratedInjector; repeat
 * callbacks are ignored.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineVerificationActivity$1 implements OnContextAvailableListener {
    public final MineVerificationActivity owner;

    public Hilt_MineVerificationActivity$1(MineVerificationActivity mineVerificationActivity) {
        this.owner = mineVerificationActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // Marked before the lookup, so even a throwing cast is not retried on a later
            // callback.
            this.owner.injected = true;
            // only checks that the generated component is present
            ((MineVerificationActivity_GeneratedInjector) this.owner.generatedComponent()).getClass();
        }
    }
}
