/*
 * Base activity that lazily builds an ActivityComponentManager and ties its lifecycle to it. The
 * constructor registers a context-available listener, and that listener reads
 * generatedComponent(), which builds the manager on first use. onCreate primes the manager's
 * SavedStateHandleHolder with the default creation extras, and onDestroy clears it. The default
 * view-model factory is wrapped so the component can supply view models.
 */
package cn.solmeza.tanxian.app.ui.activity;

public abstract class Hilt_ReportingSendMemberActivity<VB extends androidx.viewbinding.ViewBinding> extends cn.solmeza.tanxian.baselib.ui.BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built on first use and then reused; volatile so a fully built manager is visible to other
   * threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Read and set only by the context-available listener.
   */
  public boolean injected = false;

  public Hilt_ReportingSendMemberActivity() {
    super();
    // The cast requires every concrete subclass to be a ReportingSendMemberActivity; any other
    // subclass throws ClassCastException during construction.
    addOnContextAvailableListener(new Hilt_ReportingSendMemberActivity$1((ReportingSendMemberActivity) this));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second check under the lock keeps two racing threads from each building a manager.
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
   * The superclass factory is passed in as the delegate for the component-aware factory.
   */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs whatever the application's type is, and extras go to the holder only while it
    // reports itself invalid.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder(); if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().getSavedStateHandleHolder().clear();
  }
}
