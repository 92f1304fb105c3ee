/*
 * Base activity that lazily builds an ActivityComponentManager and injects a
 * RoadBookRecordSettingsActivity from it. The constructor registers a context-available listener
 * that calls generatedComponent(), creating the manager on first use and then injecting. onCreate
 * gives the SavedStateHandleHolder default creation extras while it is invalid, and onDestroy
 * clears the holder. Both happen only when the application implements GeneratedComponentManager.
 */
package cn.solmeza.tanxian.app.ui.activity;

public abstract class Hilt_RoadBookRecordSettingsActivity<VB extends androidx.viewbinding.ViewBinding> extends cn.solmeza.tanxian.baselib.ui.BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards only the creation of componentManager.
   */
  public final Object lock = new Object();

  /**
   * Shared with the listener, which sets it before injecting so injection runs at most once.
   */
  public boolean injected = false;

  public Hilt_RoadBookRecordSettingsActivity() {
    super();
    // The cast requires a RoadBookRecordSettingsActivity subclass; any other subclass throws
    // ClassCastException here.
    addOnContextAvailableListener(new Hilt_RoadBookRecordSettingsActivity$1((RoadBookRecordSettingsActivity) this));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The repeated null check under the lock prevents a second manager when two threads race.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Component-aware factory wrapping the superclass factory as its fallback.
   */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a GeneratedComponentManager, the manager is not touched here.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager().getSavedStateHandleHolder().clear();
    }
  }
}
