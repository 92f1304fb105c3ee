/*
 * Supplies Hilt wiring to MineAddWearDeviceActivity on top of BaseActivity. The constructor
 * registers a listener that injects the activity from its generated component, which comes from an
 * ActivityComponentManager built lazily. That manager also holds the SavedStateHandleHolder.
 * onCreate gives the holder default creation extras when it reports invalid, and onDestroy clears
 * it. View models come from DefaultViewModelFactories wrapping the superclass factory.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MineAddWearDeviceActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Written by the context-available listener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_MineAddWearDeviceActivity() {
        addOnContextAvailableListener(new Hilt_MineAddWearDeviceActivity$1((MineAddWearDeviceActivity) this));
    }

    public final ActivityComponentManager componentManager() {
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
        // Reached only after super.onCreate returns. The extras stay unchanged when the holder is
        // already valid.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
