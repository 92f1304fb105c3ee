/*
 * On the first context callback, this listener marks its activity as injected and casts the
 * activity component to the empty entry point, which confirms the component's type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AdventureRecordMenuActivity$1 implements OnContextAvailableListener {
    public final AdventureRecordMenuActivity activity;

    public Hilt_AdventureRecordMenuActivity$1(AdventureRecordMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_AdventureRecordMenuActivity target = this.activity;
        // Inject only once per activity instance
        if (!target.injected) {
            // The entry point has no methods, so nothing is written to the activity; a component
            // that lacks the type raises ClassCastException.
            target.injected = true;
            ((AdventureRecordMenuActivity_GeneratedInjector) target.generatedComponent()).getClass();
        }
    }
}
