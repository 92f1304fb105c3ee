/*
 * Base for MyJiuYuanTeamActivity that hooks it into Hilt's activity component. The constructor
 * registers a context listener that performs injection using the component from
 * componentManager(). The default ViewModel factory and the saved-state handle holder are obtained
 * through the same manager. The order is fixed: the superclass onCreate runs before the holder is
 * given extras, and the holder is cleared only after the superclass onDestroy.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.vm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MyJiuYuanTeamActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
  public Hilt_MyJiuYuanTeamActivity() {
    super();
    // This cast throws ClassCastException during construction unless the instance is a
    // MyJiuYuanTeamActivity.
    addOnContextAvailableListener(new Hilt_MyJiuYuanTeamActivity$1((MyJiuYuanTeamActivity) this));
  }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The listener sets this to true, which limits injection to at most once per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Created lazily; double-checked under componentManagerLock.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an invalid holder receives the default ViewModel creation extras.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
