/*
 * Abstract base attaching ViewOnlyOrgDetailActivity to a Hilt activity component. The constructor
 * registers a context listener that obtains the component once. componentManager lazily creates
 * one ActivityComponentManager per instance. That manager serves the component, Hilt's view-model
 * factory and the saved-state holder, which onCreate fills and onDestroy clears.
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

public abstract class Hilt_ViewOnlyOrgDetailActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Switched to true by the context listener on its first run so its work happens once.
   */
  public boolean injected = false;

  public Hilt_ViewOnlyOrgDetailActivity() {
    super();
    addOnContextAvailableListener(new Hilt_ViewOnlyOrgDetailActivity$1((ViewOnlyOrgDetailActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    // Checked once without the lock and again inside it, so at most one manager is built even
    // under contention.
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
    // Hilt's factory is given the inherited factory as its delegate for view models outside Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the holder's extras on every onCreate, without consulting isInvalid.
    componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
