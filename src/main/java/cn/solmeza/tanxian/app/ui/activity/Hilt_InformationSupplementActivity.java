/*
 * Connects InformationSupplementActivity, built on BaseVmActivity with view binding and view model
 * types, to Hilt. A listener registered in the constructor runs once when a context becomes
 * available and reaches the component through generatedComponent(). That method relies on the one
 * ActivityComponentManager that componentManager() creates lazily under a lock. onCreate and the
 * final onDestroy call the superclass first and then the same manager.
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

public abstract class Hilt_InformationSupplementActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_InformationSupplementActivity() {
        // The cast requires every instance built through this constructor to be an
        // InformationSupplementActivity.
        addOnContextAvailableListener(new Hilt_InformationSupplementActivity$1((InformationSupplementActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Created once: the volatile field is checked before and again inside the
                    // lock.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is handed to Hilt's activity factory, and the result
        // becomes this activity's default ViewModel factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final, so InformationSupplementActivity cannot override onDestroy; the superclass runs
     * before the manager call.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }
}
