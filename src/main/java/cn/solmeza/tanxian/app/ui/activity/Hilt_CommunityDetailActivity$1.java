/*
 * Performs one-time field injection into the activity as soon as its context is available, using
 * its component cast to the injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

class Hilt_CommunityDetailActivity$1 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CommunityDetailActivity activity;

    public Hilt_CommunityDetailActivity$1(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // The flag goes up first, so later callbacks skip injection.
            this.activity.injected = true;
            ((CommunityDetailActivity_GeneratedInjector) this.activity.generatedComponent()).injectCommunityDetailActivity(this.activity);
        }
    }
}
