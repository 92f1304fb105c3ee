/*
 * Abstract base that ties SafetyClassActivity to a Hilt activity component. The constructor
 * registers a context listener that injects the activity. componentManager lazily builds one
 * ActivityComponentManager per instance. That manager then backs the component, the default
 * view-model factory, and the saved-state holder that onCreate fills and onDestroy clears.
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

public abstract class Hilt_SafetyClassActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * The context listener reads and sets this flag, so injection runs at most once per activity
   * instance.
   */
  public boolean injected = false;

  public Hilt_SafetyClassActivity() {
    super();
    addOnContextAvailableListener(new Hilt_SafetyClassActivity$1((SafetyClassActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once set, the volatile read skips the lock, and the re-check under
    // the lock keeps two threads from each building a manager.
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
    // Hilt's activity factory receives the inherited factory and uses it for view models Hilt does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras are set only while the holder reports itself invalid, so extras it already holds are
    // kept.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
