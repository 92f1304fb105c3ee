package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import cn.solmeza.tanxian.app.data.repository.HealthMonitoringRepository;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.baselib.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds HealthMonitoringAlertManager from seven dependencies, each read from its own provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HealthMonitoringAlertManager_Factory implements Factory<HealthMonitoringAlertManager> {
  private Provider<Context> appContextProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider;

  private Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private Provider<HealthMonitoringRepository> healthMonitoringRepositoryProvider;

  private Provider<MapLocationGateway> mapLocationGatewayProvider;

  private Provider<AppLogger> loggerProvider;

  @Override
  public HealthMonitoringAlertManager get() {
    // Every call reads all seven providers and returns a new manager. The argument order must
    // match the constructor, so adding or reordering a parameter means updating this call.
    return new HealthMonitoringAlertManager(appContextProvider.get(), sessionManagerProvider.get(), healthMonitoringStoreProvider.get(), huaweiHealthSdkManagerProvider.get(), healthMonitoringRepositoryProvider.get(), mapLocationGatewayProvider.get(), loggerProvider.get());
  }
}
