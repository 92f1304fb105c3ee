/*
 * Marks the activity as injected the first time its context becomes available; after that, the
 * flag stops later callbacks from touching the component.
 */
package cn.solmeza.tanxian.app.ui.activity;

class Hilt_DiscoverNewsDetailActivity$1 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DiscoverNewsDetailActivity activity;

    public Hilt_DiscoverNewsDetailActivity$1(DiscoverNewsDetailActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // If the component does not implement the injector interface, the cast below throws
            // ClassCastException during onCreate.
            this.activity.injected = true;
            // nothing to inject; the component is only cast and checked for null
            ((DiscoverNewsDetailActivity_GeneratedInjector) this.activity.generatedComponent()).getClass();
        }
    }
}
