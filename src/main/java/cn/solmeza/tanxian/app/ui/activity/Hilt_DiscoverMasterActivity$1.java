/*
 * Injects the activity's fields once its context is available, casting its component to the
 * injector interface; later callbacks do nothing.
 */
package cn.solmeza.tanxian.app.ui.activity;

class Hilt_DiscoverMasterActivity$1 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DiscoverMasterActivity activity;

    public Hilt_DiscoverMasterActivity$1(DiscoverMasterActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so any repeated callback already sees true.
            this.activity.injected = true;
            ((DiscoverMasterActivity_GeneratedInjector) this.activity.generatedComponent()).injectDiscoverMasterActivity(this.activity);
        }
    }
}
