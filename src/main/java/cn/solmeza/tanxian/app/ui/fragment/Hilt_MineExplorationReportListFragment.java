/*
 * Links MineExplorationReportListFragment, a BaseVmFragment subclass, to Hilt's fragment-level
 * component. The first onAttach builds a context wrapper and lazily creates the
 * FragmentComponentManager. It then casts that component to the fragment's entry-point interface
 * without calling any inject method. getContext, onGetLayoutInflater and the default ViewModel
 * factory are routed through the wrapper or component, so they depend on attach having run. Both
 * generatedComponent and componentManager create the manager, and they share one lock and one
 * volatile field.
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

public abstract class Hilt_MineExplorationReportListFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmFragment<VB, VM> implements GeneratedComponentManagerHolder {
   /**
    * Created once in initContextWrapper from the host context; nothing here resets it, so it
    * survives detach and is checked against the activity on reattach.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * True when the library flag reports the getContext fix disabled; then getContext keeps
    * returning the wrapper after the base context goes null.
    */
   public boolean contextFixed;
   /**
    * The field is volatile so the unlocked null checks in generatedComponent and componentManager
    * see a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * The flag is set before the component is resolved. A second onAttach does nothing further, and
    * a throw during resolution is not retried.
    */
   public boolean injected;

   public Hilt_MineExplorationReportListFragment() {
      this.contextFixed = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: check, lock, check again, so two threads that arrive together
      // still build a single manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // For example, after detach with contextFixed false this returns null instead of the stale
      // wrapper.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A null wrapper means the first attach. Otherwise the wrapper's activity must equal this
      // activity, or checkState fails because the fragment was retained across hosts.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // This fragment has no members to inject; only the component is resolved.
         MineExplorationReportListFragment_GeneratedInjector injector = (MineExplorationReportListFragment_GeneratedInjector)this.generatedComponent();
         MineExplorationReportListFragment fragment = (MineExplorationReportListFragment)this;
         // getClass() only dereferences the cast result, so a null component throws
         // NullPointerException here. A wrong component type fails one line earlier with
         // ClassCastException.
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // This fragment has no members to inject; only the component is resolved.
         MineExplorationReportListFragment_GeneratedInjector injector = (MineExplorationReportListFragment_GeneratedInjector)this.generatedComponent();
         MineExplorationReportListFragment fragment = (MineExplorationReportListFragment)this;
         // Same dereference as the Activity overload. If both overloads run for one attach, only
         // the first does this work.
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater over a new wrapper tied to this fragment, so inflated views
      // get the fragment's context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

    /**
     * Shares componentManagerLock and the volatile field with generatedComponent, so whichever of
     * the two runs first builds the only manager and the other reuses it.
     */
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
