/*
 * Hilt base class for ChangeBindPhoneActivity, built on BaseVmActivity. The constructor registers
 * a context-available listener, and that listener injects the activity using generatedComponent.
 * That component comes from an ActivityComponentManager that is built on first request. View
 * models are created through a factory wrapped by DefaultViewModelFactories, and the manager's
 * SavedStateHandleHolder receives creation extras in onCreate and is cleared in onDestroy.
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

public abstract class Hilt_ChangeBindPhoneActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ChangeBindPhoneActivity() {
        // The cast throws ClassCastException unless the object under construction is a
        // ChangeBindPhoneActivity.
        addOnContextAvailableListener(new Hilt_ChangeBindPhoneActivity$1((ChangeBindPhoneActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check under the lock stops two threads from each building
        // one.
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
