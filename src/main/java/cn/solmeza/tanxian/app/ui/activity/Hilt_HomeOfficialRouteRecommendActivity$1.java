/*
 * Context-available callback that performs the one-time field injection for a
 * HomeOfficialRouteRecommendActivity through its component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeOfficialRouteRecommendActivity$1 implements OnContextAvailableListener {
    public final HomeOfficialRouteRecommendActivity activity;

    public Hilt_HomeOfficialRouteRecommendActivity$1(HomeOfficialRouteRecommendActivity homeOfficialRouteRecommendActivity) {
        activity = homeOfficialRouteRecommendActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Setting the flag before generatedComponent() is called keeps injection to a single
            // run, since any later callback sees it true and does nothing.
            activity.injected = true;
            ((HomeOfficialRouteRecommendActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
