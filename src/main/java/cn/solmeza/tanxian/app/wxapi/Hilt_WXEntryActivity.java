/*
 * Base activity that wires Hilt injection into WXEntryActivity. The constructor registers a
 * listener that injects once a Context exists. The component manager is created lazily on first
 * use and shared by injection, the ViewModel factory and the saved-state holder. onCreate gives
 * the holder default creation extras when it is invalid, and onDestroy clears the holder after the
 * superclass teardown.
 */
package cn.solmeza.tanxian.app.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WXEntryActivity extends AppCompatActivity
		implements GeneratedComponentManagerHolder {
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_WXEntryActivity() {
		// Because of this cast, only a WXEntryActivity may extend this class; any other subclass
		// fails with ClassCastException at construction.
		addOnContextAvailableListener(new Hilt_WXEntryActivity$1((WXEntryActivity) this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final ActivityComponentManager componentManager() {
		// Double-checked locking: the volatile read skips the lock once the manager exists, and
		// the second check under the lock keeps two threads from creating separate managers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return (ActivityComponentManager) componentManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
		// Extras are supplied only when the holder reports itself invalid, so extras already set
		// are kept.
		if (holder.isInvalid()) {
			holder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		componentManager().getSavedStateHandleHolder().clear();
	}
}
