/*
 * Hilt base for MineAccountCancellationActivity, built on BaseActivity, so it carries only a view
 * binding type parameter. A listener registered in the constructor injects the activity through
 * generatedComponent. The component comes from an ActivityComponentManager created once, on first
 * request. That manager's saved-state holder receives creation extras in onCreate when it is
 * invalid and is cleared in onDestroy. The view model factory is wrapped by
 * DefaultViewModelFactories.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MineAccountCancellationActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MineAccountCancellationActivity() {
        // Registered during construction, so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(new Hilt_MineAccountCancellationActivity$1((MineAccountCancellationActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // This is the fast path without locking, used once the manager exists. Only the first
        // creation takes componentManagerLock.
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
