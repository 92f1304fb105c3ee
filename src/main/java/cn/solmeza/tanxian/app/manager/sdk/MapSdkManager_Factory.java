/*
 * Builds MapSdkManager objects for Dagger from a MapRuntimeGateway provider and an AppLogger
 * provider. No Context is involved. create stores the two providers, and each get resolves the
 * gateway, then the logger, and passes both to newInstance for direct construction.
 */
package cn.solmeza.tanxian.app.manager.sdk;

import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means neither dependency carries a qualifier. Singleton is
 * recorded, yet get builds a new manager on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MapSdkManager_Factory implements Factory<MapSdkManager> {
  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private final Provider<AppLogger> loggerProvider;

  private MapSdkManager_Factory(Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<AppLogger> loggerProvider) {
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MapSdkManager get() {
    // Gateway and logger are fetched fresh from their providers each time, so whatever those
    // providers return at call time is what the new manager receives.
    return newInstance(mapRuntimeGatewayProvider.get(), loggerProvider.get());
  }

  public static MapSdkManager_Factory create(Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<AppLogger> loggerProvider) {
    return new MapSdkManager_Factory(mapRuntimeGatewayProvider, loggerProvider);
  }

  public static MapSdkManager newInstance(MapRuntimeGateway mapRuntimeGateway, AppLogger logger) {
    return new MapSdkManager(mapRuntimeGateway, logger);
  }
}
