/*
 * Abstract base giving SafetyClassInfoActivity a Hilt activity component. Construction registers a
 * listener that performs field injection once a context exists. A single ActivityComponentManager,
 * built on first request, supplies the component to that listener and the view-model factory. It
 * also holds the saved-state holder that receives extras in onCreate and is cleared in onDestroy.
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

public abstract class Hilt_SafetyClassInfoActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guards the one-time injection done by the context listener; false until that listener first
   * runs.
   */
  public boolean injected = false;

  public Hilt_SafetyClassInfoActivity() {
    super();
    addOnContextAvailableListener(new Hilt_SafetyClassInfoActivity$1((SafetyClassInfoActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // The volatile field lets callers skip the lock after the first build, and checking again
    // inside the lock prevents a second manager.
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
    // The inherited factory is handed to Hilt's activity factory as the fallback for view models
    // Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder gets this activity's default creation extras only when it reports itself invalid.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
