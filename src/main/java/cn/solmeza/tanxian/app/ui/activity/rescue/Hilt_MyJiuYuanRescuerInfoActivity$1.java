/*
 * Listener that the activity's base class registers in its constructor; on the first available
 * context it casts the activity component to the injector interface and injects
 * MyJiuYuanRescuerInfoActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MyJiuYuanRescuerInfoActivity$1 implements OnContextAvailableListener {
  public Hilt_MyJiuYuanRescuerInfoActivity$1(MyJiuYuanRescuerInfoActivity activity) {
    this.target = activity;
  }

  public final MyJiuYuanRescuerInfoActivity target;

  // Injects the activity once, on the first available context.
  @Override
  public final void onContextAvailable(Context context) {
    MyJiuYuanRescuerInfoActivity activity = this.target;
    // Checking and setting the flag first keeps repeated context callbacks from injecting again.
    if (!activity.injected) {
      activity.injected = true;
      ((MyJiuYuanRescuerInfoActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
    }
  }
}
