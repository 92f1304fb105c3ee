/*
 * Connects HomeMultiRouteActivity, a BaseActivity parameterised by its view binding, to Hilt
 * injection. The constructor adds a one-time injection listener, and that listener,
 * generatedComponent() and both lifecycle hooks all share the one ActivityComponentManager created
 * lazily in componentManager(). Each lifecycle hook calls the superclass before the manager.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeMultiRouteActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HomeMultiRouteActivity() {
        // Registered in the constructor so that injection is triggered by the first
        // context-available callback.
        addOnContextAvailableListener(new Hilt_HomeMultiRouteActivity$1((HomeMultiRouteActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked null check means the lock is taken only until the manager exists; the check
        // inside the lock keeps creation to once.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses overriding onDestroy must call super, or this manager call is skipped.
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
