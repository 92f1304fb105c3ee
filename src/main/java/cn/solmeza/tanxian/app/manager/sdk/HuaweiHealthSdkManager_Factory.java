/*
 * Produces HuaweiHealthSdkManager objects for Dagger. An application-qualified Context provider
 * and an AppLogger provider are captured by create. Every get call resolves both, app context
 * first, and forwards them to newInstance, which constructs the manager and adds no logic.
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
 * The Singleton scope here is descriptive metadata. get has no cache of its own and returns a new
 * manager each time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HuaweiHealthSdkManager_Factory implements Factory<HuaweiHealthSdkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppLogger> loggerProvider;

  private HuaweiHealthSdkManager_Factory(Provider<Context> appContextProvider,
      Provider<AppLogger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HuaweiHealthSdkManager get() {
    // The context provider is consulted before the logger provider, so a failure there skips the
    // logger entirely.
    return newInstance(appContextProvider.get(), loggerProvider.get());
  }

  public static HuaweiHealthSdkManager_Factory create(Provider<Context> appContextProvider,
      Provider<AppLogger> loggerProvider) {
    return new HuaweiHealthSdkManager_Factory(appContextProvider, loggerProvider);
  }

  public static HuaweiHealthSdkManager newInstance(Context appContext, AppLogger logger) {
    return new HuaweiHealthSdkManager(appContext, logger);
  }
}
