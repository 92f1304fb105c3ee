/*
 * Listener added by SplashActivity's base class; the first context-available callback injects the
 * activity through its component, cast to SplashActivity_GeneratedInjector.
 */
package cn.solmeza.tanxian.app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
  public Hilt_SplashActivity$1(SplashActivity this$0) {
    this.activity = this$0;
  }

  public final SplashActivity activity;

  // Injects the activity once, when its context becomes available.
  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Marked first, so a second callback cannot inject again.
      activity.injected = true;
      ((SplashActivity_GeneratedInjector) activity.generatedComponent()).injectSplashActivity(activity);
    }
  }
}
