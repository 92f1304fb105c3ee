/*
 * Dagger factory for AppApiBootstrap built from the application Context, SessionManager and
 * DeviceInfoLocalDataSource providers. get reads each provider once, in constructor order, and
 * passes the values to newInstance, which calls the constructor directly. create is the only way
 * to get a factory, since the constructor is private.
 */
package cn.solmeza.tanxian.app.data.api;

import android.content.Context;
import cn.solmeza.tanxian.app.data.datasource.local.DeviceInfoLocalDataSource;
import cn.solmeza.tanxian.app.manager.SessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is metadata only: the factory keeps no instance and builds a new
 * AppApiBootstrap on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppApiBootstrap_Factory implements Factory<AppApiBootstrap> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider;

  private AppApiBootstrap_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceInfoLocalDataSourceProvider = deviceInfoLocalDataSourceProvider;
  }

  @Override
  public AppApiBootstrap get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), deviceInfoLocalDataSourceProvider.get());
  }

  public static AppApiBootstrap_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    return new AppApiBootstrap_Factory(contextProvider, sessionManagerProvider, deviceInfoLocalDataSourceProvider);
  }

  /**
   * Callers that already hold the three objects can build an instance here without any providers.
   */
  public static AppApiBootstrap newInstance(Context context, SessionManager sessionManager,
      DeviceInfoLocalDataSource deviceInfoLocalDataSource) {
    return new AppApiBootstrap(context, sessionManager, deviceInfoLocalDataSource);
  }
}
