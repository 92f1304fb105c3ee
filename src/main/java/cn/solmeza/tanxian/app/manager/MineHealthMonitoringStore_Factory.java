/*
 * Builds MineHealthMonitoringStore from the application context. As a singleton, it is the one
 * store that HealthMonitoringAlertManager_Factory passes to the alert manager.
 */
package cn.solmeza.tanxian.app.manager;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MineHealthMonitoringStore_Factory implements Factory<MineHealthMonitoringStore> {
  private final Provider<Context> contextProvider;

  private MineHealthMonitoringStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MineHealthMonitoringStore get() {
    // Passes the resolved context straight to the store's constructor and keeps no reference to
    // the store it returns.
    return newInstance(contextProvider.get());
  }

  public static MineHealthMonitoringStore_Factory create(Provider<Context> contextProvider) {
    return new MineHealthMonitoringStore_Factory(contextProvider);
  }

  public static MineHealthMonitoringStore newInstance(Context context) {
    return new MineHealthMonitoringStore(context);
  }
}
