/*
 * Listener whose a() runs when the MineVerificationDetailActivity context becomes available. On
 * the first run it fetches the component and casts it to
 * MineVerificationDetailActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineVerificationDetailActivity$1 implements OnContextAvailableListener {
    public final MineVerificationDetailActivity owner;

    public Hilt_MineVerificationDetailActivity$1(MineVerificationDetailActivity mineVerificationDetailActivity) {
        this.owner = mineVerificationDetailActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // Setting the flag first keeps later callbacks from repeating the lookup.
            this.owner.injected = true;
            // only checks that the generated component is present
            ((MineVerificationDetailActivity_GeneratedInjector) this.owner.generatedComponent()).getClass();
        }
    }
}
