package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CarVerificationActivity$1 implements OnContextAvailableListener {
    public final CarVerificationActivity activity;

    public Hilt_CarVerificationActivity$1(CarVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_CarVerificationActivity target = this.activity;
        // Inject only once per activity instance
        if (!target.injected) {
            // getClass() on the cast result forces the cast, and throws NullPointerException if
            // target.generatedComponent() returned null.
            target.injected = true;
            ((CarVerificationActivity_GeneratedInjector) target.generatedComponent()).getClass();
        }
    }
}
