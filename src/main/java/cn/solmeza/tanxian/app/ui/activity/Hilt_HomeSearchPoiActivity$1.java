/*
 * Listener that injects a HomeSearchPoiActivity on the first context-available callback.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeSearchPoiActivity$1 implements OnContextAvailableListener {
    public final HomeSearchPoiActivity activity;

    public Hilt_HomeSearchPoiActivity$1(HomeSearchPoiActivity homeSearchPoiActivity) {
        activity = homeSearchPoiActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is raised first, so a repeated callback does not inject the same activity
            // twice.
            activity.injected = true;
            ((HomeSearchPoiActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
