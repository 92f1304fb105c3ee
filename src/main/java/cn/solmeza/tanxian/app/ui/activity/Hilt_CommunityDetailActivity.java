/*
 * Adds Hilt injection to CommunityDetailActivity on top of BaseVmActivity, passing its binding and
 * view-model types through. Construction registers a listener that injects during super.onCreate.
 * The component manager is created lazily and is shared by injection, the saved-state holder
 * handling in onCreate and onDestroy, and the view-model factory.
 */
package cn.solmeza.tanxian.app.ui.activity;

public abstract class Hilt_CommunityDetailActivity<VB extends androidx.viewbinding.ViewBinding, VM extends cn.solmeza.tanxian.baselib.vm.BaseViewModel> extends cn.solmeza.tanxian.baselib.ui.BaseVmActivity<VB, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Shared with the listener, which sets it to true before injecting so injection happens once.
     */
    public boolean injected = false;

    public Hilt_CommunityDetailActivity() {
        addOnContextAvailableListener(new Hilt_CommunityDetailActivity$1((CommunityDetailActivity) this));
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is taken only while the manager is still null; later calls return through
            // the unsynchronized volatile read.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @java.lang.Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory: view models bound through Hilt come from the component,
        // and all others come from the wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
