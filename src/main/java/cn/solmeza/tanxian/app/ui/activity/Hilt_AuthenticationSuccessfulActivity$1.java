/*
 * Marks its activity as injected on the first context callback and checks, by casting, that the
 * activity component implements the empty entry point.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AuthenticationSuccessfulActivity$1 implements OnContextAvailableListener {
    public final AuthenticationSuccessfulActivity activity;

    public Hilt_AuthenticationSuccessfulActivity$1(AuthenticationSuccessfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_AuthenticationSuccessfulActivity target = this.activity;
        // Inject only once per activity instance
        if (!target.injected) {
            // Casting then calling getClass() only verifies the type, since the interface has no
            // inject method; later callbacks skip this because the flag is already true.
            target.injected = true;
            ((AuthenticationSuccessfulActivity_GeneratedInjector) target.generatedComponent()).getClass();
        }
    }
}
