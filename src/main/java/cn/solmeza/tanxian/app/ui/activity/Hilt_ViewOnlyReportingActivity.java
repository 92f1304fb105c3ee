/*
 * Abstract base for ViewOnlyReportingActivity that builds on BaseActivity, with only a
 * view-binding type parameter and no view-model type. It wires in a Hilt activity component
 * through a context listener registered in the constructor and a lazily built
 * ActivityComponentManager. That manager also supplies the default view-model factory and the
 * saved-state holder.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ViewOnlyReportingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Flipped by the context listener on its first callback, so its work runs once per instance.
   */
  public boolean injected = false;

  public Hilt_ViewOnlyReportingActivity() {
    super();
    addOnContextAvailableListener(new Hilt_ViewOnlyReportingActivity$1((ViewOnlyReportingActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: the lock is taken only while the manager is
    // still null.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder receives fresh extras on every onCreate; no isInvalid check is made first.
    componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
