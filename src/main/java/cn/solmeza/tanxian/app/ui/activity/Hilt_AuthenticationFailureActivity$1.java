package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AuthenticationFailureActivity$1 implements OnContextAvailableListener {
    public final AuthenticationFailureActivity activity;

    public Hilt_AuthenticationFailureActivity$1(AuthenticationFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_AuthenticationFailureActivity target = this.activity;
        // Inject only once per activity instance
        if (!target.injected) {
            // The flag is marked first, then the component from target.generatedComponent() is cast. A cast failure
            // leaves the flag set, and it is not retried.
            target.injected = true;
            ((AuthenticationFailureActivity_GeneratedInjector) target.generatedComponent()).getClass();
        }
    }
}
