/*
 * Gives a view-model fragment its dependency-injection wiring: a lazily built
 * FragmentComponentManager, a FragmentContextWrapper returned in place of the host context, a
 * view-model factory routed through Hilt, and member injection on the first attach. Both onAttach
 * overloads call ensureContext, then hand this instance to the component's injector once, guarded
 * by the shared injected flag. getContext and onGetLayoutInflater return wrapped contexts tied to
 * this fragment.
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

/**
 * Abstract base a concrete fragment extends; VB and VM are passed straight through to
 * BaseVmFragment.
 */
public abstract class Hilt_RoadBookPublishedRouteFragment<VB extends ViewBinding, VM extends BaseViewModel>
extends BaseVmFragment<VB, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext and reused for every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the cached wrapper even after the host context becomes
     * null.
     */
    public boolean contextFixed = false;

    /**
     * volatile so the unlocked null check sees a fully constructed manager once another thread has
     * assigned it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run per instance, even if both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so both paths share one lazily built manager.
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner one stops two threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextFixed is false, so null
        // comes back; after detach with contextFixed true, the cached wrapper is returned instead.
        if (super.getContext() == null && !contextFixed) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-known view models are built from the component, with
        // the superclass factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // On a reattach the existing wrapper must resolve to the same activity; otherwise
        // checkState throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            // Set before injecting, so if injection throws, a later attach does not retry it; the
            // cast to RoadBookPublishedRouteFragment fails unless this object is that subclass.
            injected = true;
            ((RoadBookPublishedRouteFragment_GeneratedInjector) generatedComponent()).injectRoadBookPublishedRouteFragment((RoadBookPublishedRouteFragment) Hilt_RoadBookPublishedRouteFragment.this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone resolve their context to a wrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Idempotent; reads super.getContext() directly so it bypasses the wrapping override above.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same one-time injection as the Activity overload, but without the same-activity check.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((RoadBookPublishedRouteFragment_GeneratedInjector) generatedComponent()).injectRoadBookPublishedRouteFragment((RoadBookPublishedRouteFragment) Hilt_RoadBookPublishedRouteFragment.this);
        }
    }
}
