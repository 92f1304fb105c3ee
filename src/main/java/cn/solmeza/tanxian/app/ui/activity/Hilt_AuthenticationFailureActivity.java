/*
 * Hilt base for AuthenticationFailureActivity, built on BaseActivity with no view-model type
 * parameter. Its constructor registers the listener that checks the activity component. The
 * component manager is created lazily on first use, and onCreate and onDestroy fill and clear the
 * manager's saved-state holder.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AuthenticationFailureActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AuthenticationFailureActivity() {
        // The cast to AuthenticationFailureActivity ties this base to that one subclass;
        // constructing any other subclass throws ClassCastException.
        addOnContextAvailableListener(new Hilt_AuthenticationFailureActivity$1((AuthenticationFailureActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The volatile read skips the lock once the manager exists; the second null check inside the
     * lock stops a thread that waited from replacing the manager another thread just created.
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
        // Default creation extras are handed to the holder only when isInvalid() is true; a valid
        // holder is left as it is.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    /**
     * Final here, so subclasses cannot skip clearing the saved-state holder; the clear runs after
     * super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so every view model requested through the default factory goes through Hilt's
        // activity factory, which is given the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
