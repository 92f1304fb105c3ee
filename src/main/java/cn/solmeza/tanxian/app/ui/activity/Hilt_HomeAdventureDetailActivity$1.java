/*
 * Callback that performs field injection on a HomeAdventureDetailActivity once a context is
 * available for it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeAdventureDetailActivity$1 implements OnContextAvailableListener {
    public final HomeAdventureDetailActivity activity;

    public Hilt_HomeAdventureDetailActivity$1(HomeAdventureDetailActivity homeAdventureDetailActivity) {
        activity = homeAdventureDetailActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Setting the flag before the injection call limits this to one injection per
            // activity, even if the listener is invoked again.
            activity.injected = true;
            ((HomeAdventureDetailActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
