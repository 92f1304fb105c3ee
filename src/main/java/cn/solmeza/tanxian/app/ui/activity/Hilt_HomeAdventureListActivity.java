/*
 * Connects HomeAdventureListActivity, a BaseActivity with a view binding type, to Hilt injection.
 * The constructor registers a listener that injects the activity once through
 * generatedComponent(). That call, like the lifecycle hooks, shares the single
 * ActivityComponentManager that componentManager() builds lazily with double-checked locking.
 * onCreate and onDestroy run the superclass first and then call the manager.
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

public abstract class Hilt_HomeAdventureListActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HomeAdventureListActivity() {
        // Registered during construction so that injection is tied to the moment the activity's
        // context first becomes available.
        addOnContextAvailableListener(new Hilt_HomeAdventureListActivity$1((HomeAdventureListActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is handed to Hilt's activity factory, and the result is
        // used as this activity's default ViewModel factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses that override onDestroy must call super to keep this manager call.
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
