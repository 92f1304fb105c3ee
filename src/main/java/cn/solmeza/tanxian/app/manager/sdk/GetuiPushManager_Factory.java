/*
 * Creates GetuiPushManager objects for Dagger from an application-qualified Context provider and
 * an AppLogger provider. create keeps both providers. get resolves them, context first, and hands
 * the pair to newInstance, which only invokes the constructor.
 */
package cn.solmeza.tanxian.app.manager.sdk;

import android.content.Context;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as metadata. Since get constructs a fresh manager on every call, sharing
 * one instance relies on the code that holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetuiPushManager_Factory implements Factory<GetuiPushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> loggerProvider;

  private GetuiPushManager_Factory(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetuiPushManager get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static GetuiPushManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    return new GetuiPushManager_Factory(contextProvider, loggerProvider);
  }

  public static GetuiPushManager newInstance(Context context, AppLogger logger) {
    return new GetuiPushManager(context, logger);
  }
}
