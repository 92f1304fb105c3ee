/*
 * Context-available callback for InformationSupplementActivity whose body runs at most once per
 * activity.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InformationSupplementActivity$1 implements OnContextAvailableListener {
    public final InformationSupplementActivity activity;

    public Hilt_InformationSupplementActivity$1(InformationSupplementActivity informationSupplementActivity) {
        activity = informationSupplementActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set first, so the component is created and cast only on the first callback; a
            // component of another type raises a ClassCastException.
            activity.injected = true;
            // Nothing is injected here; only the component's type is checked.
            ((InformationSupplementActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
    }
}
