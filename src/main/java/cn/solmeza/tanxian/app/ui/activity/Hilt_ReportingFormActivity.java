/*
 * Keeps one lazily created ActivityComponentManager for ReportingFormActivity and exposes its
 * component to the constructor's listener. Its SavedStateHandleHolder gets default creation extras
 * after super.onCreate when invalid and is cleared after super.onDestroy; ViewModel lookups go
 * through the Hilt activity factory.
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

/** @noinspection ALL*/
public abstract class Hilt_ReportingFormActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB,VM>
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Turned true by the listener so its component check runs only once.
   */
  public boolean injected = false;

  public Hilt_ReportingFormActivity() {
    super();
    // The cast fails with ClassCastException for any instance that is not a ReportingFormActivity.
    addOnContextAvailableListener(
        new Hilt_ReportingFormActivity$1((ReportingFormActivity) this));
  }

  @Override
  public final Object generatedComponent() {return componentManager().generatedComponent(); }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Example: threads A and B both read null; A enters, creates the manager; B enters after A,
      // sees it non-null, and returns A's.
      synchronized (
          componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onCreate(Bundle savedState) {super.onCreate(savedState);

    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());

}

  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Runs after super.onDestroy, releasing the holder's state last.
    componentManager().getSavedStateHandleHolder().clear();

}

}
