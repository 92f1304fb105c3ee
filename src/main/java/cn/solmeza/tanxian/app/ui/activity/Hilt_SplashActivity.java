/*
 * Abstract base that connects SplashActivity to a Hilt activity component. A context listener
 * registered at construction injects the activity. The lazily created ActivityComponentManager
 * serves the component, the default view-model factory and the saved-state holder. onCreate and
 * onDestroy are left non-final here, so a subclass may override them.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.vm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set by the context listener the first time it runs, so fields are injected only once.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    addOnContextAvailableListener(new Hilt_SplashActivity$1((SplashActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // The volatile read avoids locking after the first build; the second null check under the lock
    // keeps the manager single.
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
