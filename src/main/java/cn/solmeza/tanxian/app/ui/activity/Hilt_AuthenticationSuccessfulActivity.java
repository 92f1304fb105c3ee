/*
 * Hilt base for AuthenticationSuccessfulActivity on top of BaseActivity. Construction registers a
 * context listener that checks the activity component. componentManager() creates the manager
 * lazily under a lock, and the final onCreate and onDestroy prepare and clear its saved-state
 * holder, so subclasses cannot bypass either step.
 */
package cn.solmeza.tanxian.app.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AuthenticationSuccessfulActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AuthenticationSuccessfulActivity() {
        // Registered in the constructor, before any context exists, so the listener runs when the
        // activity first gets one; the cast fails for any other subclass.
        addOnContextAvailableListener(new Hilt_AuthenticationSuccessfulActivity$1((AuthenticationSuccessfulActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lazy, thread-aware creation: the volatile check avoids locking once set, and re-checking
     * under componentManagerLock keeps the manager to one instance per activity.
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
        // After super.onCreate, the holder receives the default creation extras only if it reports
        // isInvalid(); otherwise its existing contents are kept.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory as its delegate; being final, this
        // cannot be replaced by a subclass.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
