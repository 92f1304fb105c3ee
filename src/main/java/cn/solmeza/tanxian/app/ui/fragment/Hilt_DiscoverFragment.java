/*
 * Hooks DiscoverFragment, a BaseVmFragment subclass, into Hilt's fragment-level component. The
 * first onAttach builds a context wrapper and lazily creates the FragmentComponentManager via
 * componentManager(). It then calls inject on the component with this cast to DiscoverFragment, so
 * only that subclass may extend this class. getContext, onGetLayoutInflater and the default
 * ViewModel factory return wrapped objects and expect attach to have run.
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

public abstract class Hilt_DiscoverFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVmFragment<VB, VM> implements GeneratedComponentManagerHolder {
   /**
    * Built once in initContextWrapper from the host context; nothing here resets it, so it
    * outlives detach.
    */
   public android.content.ContextWrapper contextWrapper;
   public boolean contextFixed;
   /**
    * The field is volatile so the unlocked first check in componentManager() sees a fully built
    * manager; the lock guards only its creation.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * The flag is set before inject runs, so a failing inject is not retried, and a second onAttach
    * does not inject twice.
    */
   public boolean injected;

   public Hilt_DiscoverFragment() {
      this.contextFixed = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // This delegates to componentManager(), so the lazy, locked creation lives in one place.
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Context getContext() {
      // For example, after detach with contextFixed false this returns null. If the flag reports
      // the fix disabled, it keeps returning the old wrapper.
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
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A null wrapper means the first attach. Otherwise the wrapper must belong to this same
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
         ((DiscoverFragment_GeneratedInjector)this.generatedComponent()).inject((DiscoverFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((DiscoverFragment_GeneratedInjector)this.generatedComponent()).inject((DiscoverFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A fresh wrapper is made per call, so views inflated through it resolve the fragment's
      // context rather than the activity alone.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
