/*
 * Connects HomeOfficialRouteRecommendActivity, built on BaseVmActivity with view binding and view
 * model types, to Hilt injection. Injection happens once, from a context-available listener
 * registered in the constructor, and uses the component of an ActivityComponentManager that
 * componentManager() creates under a lock on first use. onCreate and the final onDestroy call the
 * superclass and then this same manager.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import cn.solmeza.tanxian.baselib.vm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeOfficialRouteRecommendActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HomeOfficialRouteRecommendActivity() {
        // The cast requires every instance built through this constructor to be a
        // HomeOfficialRouteRecommendActivity, otherwise construction throws a ClassCastException.
        addOnContextAvailableListener(new Hilt_HomeOfficialRouteRecommendActivity$1((HomeOfficialRouteRecommendActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Runs at most once per activity, because the field is checked again while the
                    // lock is held.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the inherited default factory, and its result becomes
        // this activity's default ViewModel factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final, so the subclass cannot override onDestroy; the superclass runs before the manager
     * call.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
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
