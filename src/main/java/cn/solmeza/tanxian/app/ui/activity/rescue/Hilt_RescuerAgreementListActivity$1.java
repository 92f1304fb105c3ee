/*
 * Listener registered by the activity's base class; on the first available context it flags the
 * activity as injected and casts its component to the injector interface, but it makes no inject
 * call.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RescuerAgreementListActivity$1 implements OnContextAvailableListener {
  public Hilt_RescuerAgreementListActivity$1(RescuerAgreementListActivity activity) {
    this.target = activity;
  }

  public final RescuerAgreementListActivity target;

  // Marks the activity injected once; the injector has no members to set.
  @Override
  public final void onContextAvailable(Context context) {
    Hilt_RescuerAgreementListActivity activity = this.target;
    // The cast still throws if the component does not implement the injector interface.
    if (!activity.injected) {
      activity.injected = true;
      ((RescuerAgreementListActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
