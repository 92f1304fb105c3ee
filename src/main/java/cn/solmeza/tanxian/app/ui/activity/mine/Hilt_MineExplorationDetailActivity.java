/*
 * Hilt base class for MineExplorationDetailActivity, built on BaseVmActivity. Its
 * context-available listener sets the injected flag and checks the type of the generated component
 * without writing any fields. componentManager builds the ActivityComponentManager once. That
 * manager backs generatedComponent and the SavedStateHandleHolder, which onCreate fills when
 * invalid and onDestroy clears. getDefaultViewModelProviderFactory passes super's factory to
 * DefaultViewModelFactories.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.vm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MineExplorationDetailActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MineExplorationDetailActivity() {
        // Registering during construction puts the listener in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(new Hilt_MineExplorationDetailActivity$1((MineExplorationDetailActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // The field is read first without the lock. The lock is taken only while the manager is
        // still null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final override that keeps the superclass factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
