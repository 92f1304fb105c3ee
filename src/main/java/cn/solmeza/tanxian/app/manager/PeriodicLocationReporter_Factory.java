/*
 * Builds PeriodicLocationReporter from the session manager, the map location gateway, the health
 * SDK manager, the location report repository and the logger. The reporter is singleton-scoped, so
 * the component builds one and reuses it. None of its dependencies is a Context, so no qualifier
 * is recorded.
 */
package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.app.data.repository.LocationReportRepository;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PeriodicLocationReporter_Factory implements Factory<PeriodicLocationReporter> {
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * HealthMonitoringAlertManager_Factory injects the same gateway type. Whether both managers
   * receive one gateway depends on the scope of that binding.
   */
  private final Provider<MapLocationGateway> mapLocationGatewayProvider;

  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private final Provider<LocationReportRepository> repositoryProvider;

  private final Provider<AppLogger> loggerProvider;

  private PeriodicLocationReporter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<LocationReportRepository> repositoryProvider, Provider<AppLogger> loggerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.mapLocationGatewayProvider = mapLocationGatewayProvider;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PeriodicLocationReporter get() {
    // Each call reads all five providers in constructor order. With singleton scope, the component
    // normally triggers this only once.
    return newInstance(sessionManagerProvider.get(), mapLocationGatewayProvider.get(), huaweiHealthSdkManagerProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Only captures the providers. Nothing is resolved until get() runs.
   */
  public static PeriodicLocationReporter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<LocationReportRepository> repositoryProvider, Provider<AppLogger> loggerProvider) {
    return new PeriodicLocationReporter_Factory(sessionManagerProvider, mapLocationGatewayProvider, huaweiHealthSdkManagerProvider, repositoryProvider, loggerProvider);
  }

  /**
   * Direct construction path whose arguments map one-to-one, in order, onto the reporter
   * constructor.
   */
  public static PeriodicLocationReporter newInstance(SessionManager sessionManager,
      MapLocationGateway mapLocationGateway, HuaweiHealthSdkManager huaweiHealthSdkManager,
      LocationReportRepository repository, AppLogger logger) {
    return new PeriodicLocationReporter(sessionManager, mapLocationGateway, huaweiHealthSdkManager, repository, logger);
  }
}
