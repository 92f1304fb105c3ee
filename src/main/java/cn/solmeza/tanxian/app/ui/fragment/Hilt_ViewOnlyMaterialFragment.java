/*
 * Adds dependency-injection wiring to a view-bound fragment base: a fragment component built on
 * first use, a context wrapper that getContext returns and layout inflation uses, and a view-model
 * factory that goes through that component. onAttach must run before the other parts are used. It
 * builds the wrapper from the base context and then, once only, casts the component to
 * ViewOnlyMaterialFragment_GeneratedInjector. generatedComponent and componentManager share one
 * manager instance.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import cn.solmeza.tanxian.baselib.vm.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ViewOnlyMaterialFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseVmFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context and never reset, which is why a later attach to a different
     * activity is refused.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds what FragmentGetContextFix reports for the base context; when true, getContext keeps
     * handing out the wrapper after the base context is gone.
     */
    public boolean contextFixed;

    /**
     * Volatile so that the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Lets whichever onAttach overload runs first do the component lookup, and makes the other one
     * skip it.
     */
    public boolean injected = false;

    public Hilt_ViewOnlyMaterialFragment() {
        contextFixed = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check, made under the lock, stops two threads that both saw null
                // from building two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and contextFixed is false, so null comes
        // back; with the fix disabled, a detached fragment still returns its old wrapper.
        if (super.getContext() == null
                && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the fragment's context wrapper rather than the
        // plain host context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must provide this fragment's injector; there are no members to inject.
            ViewOnlyMaterialFragment_GeneratedInjector injector = (ViewOnlyMaterialFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists for a different activity, because initContextWrapper
        // would keep the old one.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must provide this fragment's injector; there are no members to inject.
            ViewOnlyMaterialFragment_GeneratedInjector injector = (ViewOnlyMaterialFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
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
}
