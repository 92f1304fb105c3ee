/*
 * Connects the activity to a per-activity Hilt component and runs component hooks from onCreate
 * and onDestroy. The constructor registers a one-time injection listener that runs when the
 * context becomes available. The component manager is created lazily on first use and reused
 * afterwards. Default ViewModel creation goes through Hilt's activity factory, with the base
 * activity's factory as the fallback.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OrgVerificationDetailActivity<VB extends androidx.viewbinding.ViewBinding, VM extends cn.solmeza.tanxian.baselib.vm.BaseViewModel> extends cn.solmeza.tanxian.baselib.ui.BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  /**
   * Casting this to OrgVerificationDetailActivity throws ClassCastException unless the object is
   * an OrgVerificationDetailActivity.
   */
  public Hilt_OrgVerificationDetailActivity() {
    // Injection runs once the activity's context becomes available.
    addOnContextAvailableListener(new Hilt_OrgVerificationDetailActivity$1((OrgVerificationDetailActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(/*activity=*/ this,
        /* default = */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
