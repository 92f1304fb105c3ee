/*
 * Connects the activity to a per-activity Hilt component and runs injection and component hooks
 * from lifecycle callbacks. The constructor registers a listener that injects once, when the
 * context becomes available. The lazily built component manager is shared by generatedComponent,
 * onCreate and onDestroy. ViewModels requested without an explicit factory use Hilt's activity
 * factory, which falls back to the base activity's own factory.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_InformationViewActivity<VB extends androidx.viewbinding.ViewBinding, VM extends cn.solmeza.tanxian.baselib.vm.BaseViewModel> extends cn.solmeza.tanxian.baselib.ui.BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Read and set by the context-available listener, so injection happens at most once per
   * instance.
   */
  public boolean injected = false;

  /**
   * Casting this to InformationViewActivity throws ClassCastException unless the object is an
   * InformationViewActivity.
   */
  public Hilt_InformationViewActivity() {
    // Injection runs once the activity's context becomes available.
    addOnContextAvailableListener(new Hilt_InformationViewActivity$1((InformationViewActivity) this));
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
