/*
 * On the first context-available callback, passes its PhoneBindActivity to inject on the component
 * cast to PhoneBindActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PhoneBindActivity$1 implements OnContextAvailableListener {
    public final PhoneBindActivity owner;

    public Hilt_PhoneBindActivity$1(PhoneBindActivity phoneBindActivity) {
        this.owner = phoneBindActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.owner.injected) {
            // Set first, so injection happens once per activity.
            this.owner.injected = true;
            ((PhoneBindActivity_GeneratedInjector) this.owner.generatedComponent()).inject(this.owner);
        }
    }
}
