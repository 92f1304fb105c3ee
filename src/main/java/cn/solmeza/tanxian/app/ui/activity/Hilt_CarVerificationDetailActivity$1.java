/*
 * Listener that, on the first context callback, flags its activity as injected and casts the
 * activity component to the empty entry point to confirm the component's type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CarVerificationDetailActivity$1 implements OnContextAvailableListener {
    public final CarVerificationDetailActivity activity;

    public Hilt_CarVerificationDetailActivity$1(CarVerificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_CarVerificationDetailActivity target = this.activity;
        // Inject only once per activity instance
        if (!target.injected) {
            // Because the flag is already true, later context callbacks do nothing; nothing is
            // assigned on the activity here.
            target.injected = true;
            ((CarVerificationDetailActivity_GeneratedInjector) target.generatedComponent()).getClass();
        }
    }
}
