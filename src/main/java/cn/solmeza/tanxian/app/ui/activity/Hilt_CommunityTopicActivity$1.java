/*
 * Runs the activity's one-time field injection when its context becomes available, via its
 * component cast to the injector interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

class Hilt_CommunityTopicActivity$1 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CommunityTopicActivity activity;

    public Hilt_CommunityTopicActivity$1(CommunityTopicActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.activity.injected) {
            // Setting the flag first makes every later callback a no-op.
            this.activity.injected = true;
            ((CommunityTopicActivity_GeneratedInjector) this.activity.generatedComponent()).injectCommunityTopicActivity(this.activity);
        }
    }
}
