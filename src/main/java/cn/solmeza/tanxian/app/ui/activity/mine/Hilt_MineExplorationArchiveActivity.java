/*
 * Connects MineExplorationArchiveActivity, a BaseVmActivity, to Hilt's activity component. The
 * listener added by the constructor injects the activity once through the generated component.
 * That component comes from an ActivityComponentManager built on the first componentManager call.
 * The manager's SavedStateHandleHolder receives creation extras in onCreate if it is invalid and
 * is cleared in onDestroy. View models use DefaultViewModelFactories, with super's factory as the
 * fallback.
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

public abstract class Hilt_MineExplorationArchiveActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true by the context-available listener before it injects. Nothing in this class
     * resets it.
     */
    public boolean injected = false;

    public Hilt_MineExplorationArchiveActivity() {
        addOnContextAvailableListener(new Hilt_MineExplorationArchiveActivity$1((MineExplorationArchiveActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Only one thread at a time reaches this check, so at most one manager is ever
                // assigned.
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
        // Extras are written only while the holder reports invalid. A valid holder keeps what it
        // already has.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        // Not final; an override must call super or componentManager().b() never runs.
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}
