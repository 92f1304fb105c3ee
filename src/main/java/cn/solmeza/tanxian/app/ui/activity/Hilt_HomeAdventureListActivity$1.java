/*
 * Listener that injects a HomeAdventureListActivity once, on the first context-available callback.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeAdventureListActivity$1 implements OnContextAvailableListener {
    public final HomeAdventureListActivity activity;

    public Hilt_HomeAdventureListActivity$1(HomeAdventureListActivity homeAdventureListActivity) {
        activity = homeAdventureListActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag changes before generatedComponent() is called, so a repeated callback for
            // the same activity returns without injecting again.
            activity.injected = true;
            ((HomeAdventureListActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
