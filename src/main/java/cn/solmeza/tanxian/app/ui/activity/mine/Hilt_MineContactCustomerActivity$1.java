/*
 * Marks MineContactCustomerActivity as injected when its context becomes available, without
 * setting any fields on it. The cast still throws ClassCastException if the component does not
 * implement the injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MineContactCustomerActivity$1 implements OnContextAvailableListener {
    public final MineContactCustomerActivity activity;

    public Hilt_MineContactCustomerActivity$1(MineContactCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The local is typed as the Hilt base class because the injected field is declared there.
        Hilt_MineContactCustomerActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // Nothing to inject; only the component's type is checked.
        ((MineContactCustomerActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
}
