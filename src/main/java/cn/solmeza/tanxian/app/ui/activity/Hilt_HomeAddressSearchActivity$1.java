/*
 * Listener that injects a HomeAddressSearchActivity the first time a context becomes available for
 * it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeAddressSearchActivity$1 implements OnContextAvailableListener {
    public final HomeAddressSearchActivity activity;

    public Hilt_HomeAddressSearchActivity$1(HomeAddressSearchActivity homeAddressSearchActivity) {
        activity = homeAddressSearchActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set first, so a repeated callback skips injection; generatedComponent()
            // then creates the component manager if it does not exist yet.
            activity.injected = true;
            ((HomeAddressSearchActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
