/*
 * Builds HealthMonitoringAlertManager from seven dependencies: the application context, the
 * session manager, the health monitoring store, the health SDK manager, the health monitoring
 * repository, the map location gateway and the logger. create() stores the providers, get()
 * resolves each one once in constructor order, and newInstance() performs the construction. Its
 * own factories make the session manager and the health monitoring store singleton-scoped, so this
 * manager shares them with every other component user.
 */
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
 * Only the Context parameter carries the ApplicationContext qualifier. The other six come from
 * unqualified bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HealthMonitoringAlertManager_Factory implements Factory<HealthMonitoringAlertManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider;

  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private final Provider<HealthMonitoringRepository> healthMonitoringRepositoryProvider;

  /**
   * PeriodicLocationReporter_Factory also requests MapLocationGateway, so both managers read
   * location through whatever instance that binding provides.
   */
  private final Provider<MapLocationGateway> mapLocationGatewayProvider;

  private final Provider<AppLogger> loggerProvider;

  private HealthMonitoringAlertManager_Factory(Provider<Context> appContextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringRepository> healthMonitoringRepositoryProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider, Provider<AppLogger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.healthMonitoringStoreProvider = healthMonitoringStoreProvider;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
    this.healthMonitoringRepositoryProvider = healthMonitoringRepositoryProvider;
    this.mapLocationGatewayProvider = mapLocationGatewayProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HealthMonitoringAlertManager get() {
    // Each get() makes seven provider calls, left to right. If one throws, the later providers are
    // skipped. Because the manager is singleton-scoped, the component normally runs this once and
    // caches the result.
    return newInstance(appContextProvider.get(), sessionManagerProvider.get(), healthMonitoringStoreProvider.get(), huaweiHealthSdkManagerProvider.get(), healthMonitoringRepositoryProvider.get(), mapLocationGatewayProvider.get(), loggerProvider.get());
  }

  /**
   * Captures the seven providers without resolving any of them.
   */
  public static HealthMonitoringAlertManager_Factory create(Provider<Context> appContextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringRepository> healthMonitoringRepositoryProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider, Provider<AppLogger> loggerProvider) {
    return new HealthMonitoringAlertManager_Factory(appContextProvider, sessionManagerProvider, healthMonitoringStoreProvider, huaweiHealthSdkManagerProvider, healthMonitoringRepositoryProvider, mapLocationGatewayProvider, loggerProvider);
  }

  /**
   * Parameter order must stay aligned with the constructor. Callers outside the graph can pass
   * ready dependencies here.
   */
  public static HealthMonitoringAlertManager newInstance(Context appContext,
      SessionManager sessionManager, MineHealthMonitoringStore healthMonitoringStore,
      HuaweiHealthSdkManager huaweiHealthSdkManager,
      HealthMonitoringRepository healthMonitoringRepository, MapLocationGateway mapLocationGateway,
      AppLogger logger) {
    return new HealthMonitoringAlertManager(appContext, sessionManager, healthMonitoringStore, huaweiHealthSdkManager, healthMonitoringRepository, mapLocationGateway, logger);
  }
}
