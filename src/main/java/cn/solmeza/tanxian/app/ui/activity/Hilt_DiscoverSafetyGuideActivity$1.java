/*
 * Context-available callback that performs the one-time field injection for a
 * DiscoverSafetyGuideActivity through its component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DiscoverSafetyGuideActivity$1 implements OnContextAvailableListener {
    public final DiscoverSafetyGuideActivity activity;

    public Hilt_DiscoverSafetyGuideActivity$1(DiscoverSafetyGuideActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        if (!activity.injected) {
            // The flag is raised before injecting, so any later callback for the same activity
            // returns without touching the component again.
            activity.injected = true;
            ((DiscoverSafetyGuideActivity_GeneratedInjector) activity.generatedComponent()).injectDiscoverSafetyGuideActivity(activity);
        }
    }
}
