/*
 * Callback that injects a HomeArticleDetailActivity through its component the first time a context
 * is available.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeArticleDetailActivity$1 implements OnContextAvailableListener {
    public final HomeArticleDetailActivity activity;

    public Hilt_HomeArticleDetailActivity$1(HomeArticleDetailActivity homeArticleDetailActivity) {
        activity = homeArticleDetailActivity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Raised before injecting, so the component is asked to inject this activity at most
            // once.
            activity.injected = true;
            ((HomeArticleDetailActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
