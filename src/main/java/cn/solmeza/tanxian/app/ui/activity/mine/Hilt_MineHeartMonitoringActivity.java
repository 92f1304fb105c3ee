/*
 * Connects MineHeartMonitoringActivity to its Hilt component. The constructor registers the
 * injecting listener. generatedComponent, the ViewModel factory and both lifecycle hooks all reach
 * one ActivityComponentManager, which is built on the first call to componentManager().
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for MineHeartMonitoringActivity on BaseActivity. It owns the activity component and performs the
 * one-time injection.
 */
public abstract class Hilt_MineHeartMonitoringActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that reads a non-null value also sees a fully built manager; it is
     * assigned only inside componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set only by the context listener, so injection happens at most once per instance.
     */
    public boolean injected = false;

    public Hilt_MineHeartMonitoringActivity() {
        // Registering here makes injection run inside super.onCreate. The cast requires a
        // MineHeartMonitoringActivity.
        addOnContextAvailableListener(new Hilt_MineHeartMonitoringActivity$1((MineHeartMonitoringActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // creating a manager.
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
