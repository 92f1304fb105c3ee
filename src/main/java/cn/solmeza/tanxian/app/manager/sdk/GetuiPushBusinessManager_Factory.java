package cn.solmeza.tanxian.app.manager.sdk;

import android.content.Context;

import cn.solmeza.tanxian.app.data.datasource.local.SplashLocalDataSource;
import cn.solmeza.tanxian.app.data.repository.GetuiPushRepository;
import cn.solmeza.tanxian.app.manager.MapLocationGateway;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.push.GetuiLocalNotificationManager;
import cn.solmeza.tanxian.app.push.GetuiPushEventCenter;
import cn.solmeza.tanxian.app.push.GetuiPushPayloadParser;
import cn.solmeza.tanxian.baselib.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies GetuiPushBusinessManager with nine dependencies. Each get() calls every provider once
 * and returns a fresh manager, so any sharing comes only from how each provider is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushBusinessManager_Factory implements Factory<GetuiPushBusinessManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GetuiPushPayloadParser> payloadParserProvider;

  private final Provider<GetuiPushEventCenter> eventCenterProvider;

  private final Provider<GetuiLocalNotificationManager> notificationManagerProvider;

  private final Provider<GetuiPushRepository> repositoryProvider;

  private final Provider<SplashLocalDataSource> splashLocalDataSourceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MapLocationGateway> mapLocationGatewayProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Only stores the providers. Building the factory resolves nothing, so no push, session, splash
   * or location dependency is created until get() runs.
   */
  public GetuiPushBusinessManager_Factory(Provider<Context> contextProvider,
      Provider<GetuiPushPayloadParser> payloadParserProvider,
      Provider<GetuiPushEventCenter> eventCenterProvider,
      Provider<GetuiLocalNotificationManager> notificationManagerProvider,
      Provider<GetuiPushRepository> repositoryProvider,
      Provider<SplashLocalDataSource> splashLocalDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider, Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.payloadParserProvider = payloadParserProvider;
    this.eventCenterProvider = eventCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.splashLocalDataSourceProvider = splashLocalDataSourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mapLocationGatewayProvider = mapLocationGatewayProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetuiPushBusinessManager get() {
    // Arguments follow the GetuiPushBusinessManager constructor order and are resolved left to
    // right, context first and logger last.
    return new GetuiPushBusinessManager(contextProvider.get(), payloadParserProvider.get(), eventCenterProvider.get(), notificationManagerProvider.get(), repositoryProvider.get(), splashLocalDataSourceProvider.get(), sessionManagerProvider.get(), mapLocationGatewayProvider.get(), loggerProvider.get());
  }
}
