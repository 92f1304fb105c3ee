/*
 * Injects the activity's fields the first time its context becomes available, through its
 * component cast to the injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

class Hilt_DiscoverNewsActivity$1 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DiscoverNewsActivity activity;

    public Hilt_DiscoverNewsActivity$1(DiscoverNewsActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // Raising the flag first keeps any later callback from injecting again.
            this.activity.injected = true;
            ((DiscoverNewsActivity_GeneratedInjector) this.activity.generatedComponent()).injectDiscoverNewsActivity(this.activity);
        }
    }
}
