/*
 * Attaches a DialogFragment to Hilt's fragment-level component and fills its fields one time. On
 * onAttach it builds a context wrapper over the host context and lazily creates a
 * FragmentComponentManager under a lock. It then passes this object, cast to
 * ReportingReviewDialogFragment, to the component's inject. getContext, the layout inflater and
 * the default ViewModel factory all go through that wrapper or component, so they expect onAttach
 * to have run.
 */
package cn.solmeza.tanxian.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReportingReviewDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextFixed;
   /**
    * The manager is created at most once; the field is volatile so the unlocked null check in
    * generatedComponent and componentManager sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * The flag is set before inject runs. A later onAttach of either overload therefore skips
    * injection, and a failed inject is not retried.
    */
   public boolean injected;

   public Hilt_ReportingReviewDialogFragment() {
      this.contextFixed = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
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
      // For example, after detach super.getContext() is null. With contextFixed false this returns
      // null; with it true, the earlier wrapper is still returned.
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
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // this same activity, or checkState fails because the fragment was kept across a new host.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ReportingReviewDialogFragment_GeneratedInjector)this.generatedComponent()).inject((ReportingReviewDialogFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ReportingReviewDialogFragment_GeneratedInjector)this.generatedComponent()).inject((ReportingReviewDialogFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater over a new wrapper tied to this fragment, so inflated views
      // get the fragment's context rather than the bare activity.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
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
