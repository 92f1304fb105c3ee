/*
 * Base class for HealthMonitoringService. It creates a Hilt ServiceComponentManager lazily and
 * injects the subclass's fields the first time onCreate runs. generatedComponent returns the
 * component, which onCreate casts to HealthMonitoringService_GeneratedInjector so it can call
 * inject. Because injection happens inside this onCreate, a subclass must call super.onCreate
 * before it uses any injected field.
 */
package cn.solmeza.tanxian.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HealthMonitoringService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unsynchronised null check in componentManager sees a fully built manager once
   * another thread has published it.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the outer check avoids taking the lock once the manager exists, and
    // the inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // The flag is set before inject runs, so a second onCreate on the same object skips injection
    // even if the first attempt threw.
    if (!injected) {
      injected = true;
      ((HealthMonitoringService_GeneratedInjector) generatedComponent()).inject((HealthMonitoringService) this);
    }
    // Runs after injection, so the fields are already populated by the time the platform's
    // onCreate is invoked.
    super.onCreate();
  }
}
