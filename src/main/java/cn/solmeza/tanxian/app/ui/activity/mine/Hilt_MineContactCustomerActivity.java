/*
 * Hilt base for MineContactCustomerActivity on top of BaseVmActivity. Its listener only sets the
 * injected flag and checks the component's type. The ActivityComponentManager is still built
 * lazily. It serves generatedComponent and the SavedStateHandleHolder, which onCreate fills with
 * creation extras when invalid and onDestroy clears. The view model factory is wrapped by
 * DefaultViewModelFactories, with super's factory as the delegate.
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

public abstract class Hilt_MineContactCustomerActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MineContactCustomerActivity() {
        // The cast ties this base class to MineContactCustomerActivity. Any other subclass fails
        // during construction.
        addOnContextAvailableListener(new Hilt_MineContactCustomerActivity$1((MineContactCustomerActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check under the lock keeps two racing threads from building
                // separate managers.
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
        // Final, so a subclass cannot replace the Hilt factory.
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
