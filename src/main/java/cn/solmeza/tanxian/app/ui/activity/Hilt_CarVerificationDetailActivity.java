/*
 * Hilt base for CarVerificationDetailActivity, layered on BaseVmActivity with binding and
 * view-model type parameters. The constructor registers the context listener that checks the
 * activity component. componentManager() lazily builds a single manager, which
 * generatedComponent(), onCreate and onDestroy all go through; the lifecycle methods set up and
 * clear its saved-state holder.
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

public abstract class Hilt_CarVerificationDetailActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CarVerificationDetailActivity() {
        // The cast pins this base to CarVerificationDetailActivity; any other subclass throws
        // ClassCastException as soon as it is constructed.
        addOnContextAvailableListener(new Hilt_CarVerificationDetailActivity$1((CarVerificationDetailActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The volatile field plus a second null check inside the lock means at most one manager is
     * created, even if two threads arrive while it is still null.
     */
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder gets the default creation extras only when isInvalid() is true; a valid
        // holder keeps its current state.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    /**
     * Clearing happens after super.onDestroy and, with the method final, cannot be skipped by a
     * subclass.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so view models from the default factory always go through Hilt's activity
        // factory, which receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
