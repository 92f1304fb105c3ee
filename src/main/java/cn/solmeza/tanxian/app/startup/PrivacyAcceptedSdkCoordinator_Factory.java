/*
 * Supplies PrivacyAcceptedSdkCoordinator objects to Dagger. Its five dependencies are a splash
 * local data source, the Bugly, map and Getui push SDK managers, and a logger, each behind its own
 * provider. create stores the providers, and each get resolves them in constructor order before
 * handing them to newInstance, which calls the constructor. The BuglySdkManager, MapSdkManager and
 * GetuiPushManager types built by their own factories arrive here through these providers.
 */
package cn.solmeza.tanxian.app.startup;

import cn.solmeza.tanxian.app.data.datasource.local.SplashLocalDataSource;
import cn.solmeza.tanxian.app.manager.sdk.BuglySdkManager;
import cn.solmeza.tanxian.app.manager.sdk.GetuiPushManager;
import cn.solmeza.tanxian.app.manager.sdk.MapSdkManager;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only. get keeps no instance, so reuse of one coordinator depends
 * on the code holding this factory. No dependency carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrivacyAcceptedSdkCoordinator_Factory implements Factory<PrivacyAcceptedSdkCoordinator> {
  private final Provider<SplashLocalDataSource> splashLocalDataSourceProvider;

  private final Provider<BuglySdkManager> buglySdkManagerProvider;

  private final Provider<MapSdkManager> mapSdkManagerProvider;

  private final Provider<GetuiPushManager> getuiPushManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Private, so only create can make a factory. It only records the providers and does not resolve
   * them.
   */
  private PrivacyAcceptedSdkCoordinator_Factory(
      Provider<SplashLocalDataSource> splashLocalDataSourceProvider,
      Provider<BuglySdkManager> buglySdkManagerProvider,
      Provider<MapSdkManager> mapSdkManagerProvider,
      Provider<GetuiPushManager> getuiPushManagerProvider, Provider<AppLogger> loggerProvider) {
    this.splashLocalDataSourceProvider = splashLocalDataSourceProvider;
    this.buglySdkManagerProvider = buglySdkManagerProvider;
    this.mapSdkManagerProvider = mapSdkManagerProvider;
    this.getuiPushManagerProvider = getuiPushManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PrivacyAcceptedSdkCoordinator get() {
    // Dependencies are resolved left to right: data source, Bugly manager, map manager, push
    // manager, logger. An exception from any provider stops construction, so the coordinator is
    // never built with a partial set of dependencies. Providers earlier in that order may already
    // have created their objects by then.
    return newInstance(splashLocalDataSourceProvider.get(), buglySdkManagerProvider.get(), mapSdkManagerProvider.get(), getuiPushManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Parameter order here must match the field and constructor order, because the arguments are
   * forwarded by position.
   */
  public static PrivacyAcceptedSdkCoordinator_Factory create(
      Provider<SplashLocalDataSource> splashLocalDataSourceProvider,
      Provider<BuglySdkManager> buglySdkManagerProvider,
      Provider<MapSdkManager> mapSdkManagerProvider,
      Provider<GetuiPushManager> getuiPushManagerProvider, Provider<AppLogger> loggerProvider) {
    return new PrivacyAcceptedSdkCoordinator_Factory(splashLocalDataSourceProvider, buglySdkManagerProvider, mapSdkManagerProvider, getuiPushManagerProvider, loggerProvider);
  }

  /**
   * Builds the coordinator directly from ready objects, bypassing providers. There are no null
   * checks, and each argument reaches the constructor in the same position.
   */
  public static PrivacyAcceptedSdkCoordinator newInstance(
      SplashLocalDataSource splashLocalDataSource, BuglySdkManager buglySdkManager,
      MapSdkManager mapSdkManager, GetuiPushManager getuiPushManager, AppLogger logger) {
    return new PrivacyAcceptedSdkCoordinator(splashLocalDataSource, buglySdkManager, mapSdkManager, getuiPushManager, logger);
  }
}
