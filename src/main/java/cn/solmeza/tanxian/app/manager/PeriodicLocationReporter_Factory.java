package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.app.data.repository.LocationReportRepository;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.baselib.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds PeriodicLocationReporter from the session, location, health SDK, report repository and
 * logger providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeriodicLocationReporter_Factory implements Factory<PeriodicLocationReporter> {
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<MapLocationGateway> mapLocationGatewayProvider;

  private Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private Provider<LocationReportRepository> repositoryProvider;

  private Provider<AppLogger> loggerProvider;

  @Override
  public PeriodicLocationReporter get() {
    // All five providers are read on every call. Arguments follow the constructor's parameter
    // order, so they must change together.
    return new PeriodicLocationReporter(sessionManagerProvider.get(), mapLocationGatewayProvider.get(), huaweiHealthSdkManagerProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }
}
