/*
 * Builds BuglySdkManager objects for Dagger from two providers, an application-qualified Context
 * and an AppLogger. create stores the providers. Each call to get pulls one value from each
 * provider, context first, and passes them to newInstance, which calls the constructor.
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
 * The scope metadata names Singleton, but get does not cache: it builds a new manager on every
 * call. Any single-instance behaviour must come from whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BuglySdkManager_Factory implements Factory<BuglySdkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> loggerProvider;

  private BuglySdkManager_Factory(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BuglySdkManager get() {
    // Both providers are resolved on every call. If the context provider throws, the logger
    // provider is not reached.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static BuglySdkManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    return new BuglySdkManager_Factory(contextProvider, loggerProvider);
  }

  public static BuglySdkManager newInstance(Context context, AppLogger logger) {
    return new BuglySdkManager(context, logger);
  }
}
