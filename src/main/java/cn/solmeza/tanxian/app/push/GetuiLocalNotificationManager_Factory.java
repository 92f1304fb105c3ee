/*
 * Creates GetuiLocalNotificationManager objects for Dagger. create records an
 * application-qualified Context provider and an AppLogger provider. Each get resolves both,
 * context before logger, and delegates to newInstance, which runs the constructor. The
 * GetuiPushBusinessManager factory receives this type as one of its dependencies.
 */
package cn.solmeza.tanxian.app.push;

import android.content.Context;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only. Each get call here returns a newly constructed
 * notification manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetuiLocalNotificationManager_Factory implements Factory<GetuiLocalNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> loggerProvider;

  private GetuiLocalNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetuiLocalNotificationManager get() {
    // An exception from the context provider prevents the logger provider from being called.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static GetuiLocalNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    return new GetuiLocalNotificationManager_Factory(contextProvider, loggerProvider);
  }

  public static GetuiLocalNotificationManager newInstance(Context context, AppLogger logger) {
    return new GetuiLocalNotificationManager(context, logger);
  }
}
