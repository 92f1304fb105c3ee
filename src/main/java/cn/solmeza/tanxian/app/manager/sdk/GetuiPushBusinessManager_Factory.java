/*
 * Supplies GetuiPushBusinessManager objects to Dagger by bundling nine providers, one for each
 * constructor argument, with the Context marked by the ApplicationContext qualifier. create
 * captures the providers once and returns a factory that holds them as final fields. Each get call
 * resolves every provider, in the order the constructor declares its parameters, and forwards the
 * results to newInstance. newInstance runs the nine-argument constructor directly. The field list,
 * the create parameters and the newInstance parameters all follow the same order, so adding or
 * removing a dependency means editing all of them together.
 */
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
 * The Singleton scope is recorded only as metadata. get itself keeps no instance, so reuse of one
 * manager depends on the caller wrapping this factory. The qualifier entry covers the Context
 * dependency.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
   * Private, so code outside the class obtains a factory only through create. The constructor just
   * stores references and resolves nothing, so no dependency is built until get runs.
   */
  private GetuiPushBusinessManager_Factory(Provider<Context> contextProvider,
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
    // The nine providers are resolved left to right, context first and logger last. A provider
    // that creates objects therefore does so once per get call. An exception from any provider
    // stops construction before the manager's constructor is entered.
    return newInstance(contextProvider.get(), payloadParserProvider.get(), eventCenterProvider.get(), notificationManagerProvider.get(), repositoryProvider.get(), splashLocalDataSourceProvider.get(), sessionManagerProvider.get(), mapLocationGatewayProvider.get(), loggerProvider.get());
  }

  public static GetuiPushBusinessManager_Factory create(Provider<Context> contextProvider,
      Provider<GetuiPushPayloadParser> payloadParserProvider,
      Provider<GetuiPushEventCenter> eventCenterProvider,
      Provider<GetuiLocalNotificationManager> notificationManagerProvider,
      Provider<GetuiPushRepository> repositoryProvider,
      Provider<SplashLocalDataSource> splashLocalDataSourceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MapLocationGateway> mapLocationGatewayProvider, Provider<AppLogger> loggerProvider) {
    return new GetuiPushBusinessManager_Factory(contextProvider, payloadParserProvider, eventCenterProvider, notificationManagerProvider, repositoryProvider, splashLocalDataSourceProvider, sessionManagerProvider, mapLocationGatewayProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold the nine objects build the manager without providers. It
   * performs no checks of its own and passes every argument straight to the constructor in the
   * same positions.
   */
  public static GetuiPushBusinessManager newInstance(Context context,
      GetuiPushPayloadParser payloadParser, GetuiPushEventCenter eventCenter,
      GetuiLocalNotificationManager notificationManager, GetuiPushRepository repository,
      SplashLocalDataSource splashLocalDataSource, SessionManager sessionManager,
      MapLocationGateway mapLocationGateway, AppLogger logger) {
    return new GetuiPushBusinessManager(context, payloadParser, eventCenter, notificationManager, repository, splashLocalDataSource, sessionManager, mapLocationGateway, logger);
  }
}
