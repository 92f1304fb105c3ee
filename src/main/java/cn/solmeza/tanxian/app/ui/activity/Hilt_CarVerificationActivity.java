/*
 * Base class for CarVerificationActivity that links BaseVmActivity, with its binding and
 * view-model type parameters, to a Hilt activity component. A context listener registered by the
 * constructor checks the component. The manager is built lazily under a lock, and onCreate and
 * onDestroy manage the manager's saved-state holder around the activity's life.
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

public abstract class Hilt_CarVerificationActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CarVerificationActivity() {
        // The listener holds this activity cast to CarVerificationActivity, so constructing any
        // other subclass throws ClassCastException.
        addOnContextAvailableListener(new Hilt_CarVerificationActivity$1((CarVerificationActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentManagerLock: with two first callers, only the one that
     * wins the lock sees null and creates the manager; the other finds it set.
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
        // Extras are supplied to the holder only when isInvalid() is true, and only after
        // super.onCreate has returned.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    /**
     * Final, so the holder is always cleared after super.onDestroy and subclasses cannot skip it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every default-factory view model goes through Hilt's activity factory, with the
        // superclass factory passed in as its delegate; subclasses cannot override this.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
