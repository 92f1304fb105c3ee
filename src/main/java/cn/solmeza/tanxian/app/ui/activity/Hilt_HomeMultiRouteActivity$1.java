/*
 * Listener that injects a HomeMultiRouteActivity once, when a context first becomes available.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeMultiRouteActivity$1 implements OnContextAvailableListener {
    public final HomeMultiRouteActivity activity;

    public Hilt_HomeMultiRouteActivity$1(HomeMultiRouteActivity homeMultiRouteActivity) {
        activity = homeMultiRouteActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so later callbacks return without using the
            // component.
            activity.injected = true;
            ((HomeMultiRouteActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
