/*
 * Gives MineOfflineCityFragment Hilt injection over BaseFragment, which has only a view-binding
 * type. The fragment component is created lazily on first use and shared by injection and
 * generatedComponent. Attaching builds a context wrapper for this fragment before injecting, and
 * getContext, the layout inflater and the view-model factory all route through Hilt so
 * dependencies resolve against this fragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MineOfflineCityFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Only ever set inside the lock; volatile makes the outer null check read a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from Hilt's flag at the same moment the wrapper is built, so it reflects the context
     * present then.
     */
    public boolean contextFixed;

    public boolean injected;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Both fields are set together and only while contextWrapper is null, so neither
            // changes after the first attach.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returning null mirrors a plain detached fragment; once the wrapper exists it is returned
        // even after detach when contextFixed is true.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory is passed in so view models Hilt does not provide can still be
        // built.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        // Skipped on reattach: members injected on the first attach stay in place.
        if (!injected) {
            injected = true;
            ((MineOfflineCityFragment_GeneratedInjector) generatedComponent())
                    .injectMineOfflineCityFragment((MineOfflineCityFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The Context overload repeats injection without the activity check, relying on the shared
        // flag to avoid a second pass.
        if (!injected) {
            injected = true;
            ((MineOfflineCityFragment_GeneratedInjector) generatedComponent())
                    .injectMineOfflineCityFragment((MineOfflineCityFragment) this);
        }
    }
}
