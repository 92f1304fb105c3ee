/*
 * Listener that, on the first context-available callback for its MineSignInActivity, fetches the
 * activity component and casts it to MineSignInActivity_GeneratedInjector; later callbacks do
 * nothing.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineSignInActivity$1 implements OnContextAvailableListener {
    /**
     * Fixed at construction to the activity whose constructor registered this listener.
     */
    public final MineSignInActivity owner;

    public Hilt_MineSignInActivity$1(MineSignInActivity mineSignInActivity) {
        this.owner = mineSignInActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
            // only checks that the generated component is present
            ((MineSignInActivity_GeneratedInjector) this.owner.generatedComponent()).getClass();
        }
    }
}
