/*
 * Supplies WeChatSdkManager objects for Dagger from an application-qualified Context provider and
 * an AppLogger provider. create captures the providers. get resolves them, context first, and
 * passes the results to newInstance, which calls the constructor with no further work.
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
 * Singleton is listed only as metadata. get keeps no instance, so one shared manager depends on
 * the holder of this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WeChatSdkManager_Factory implements Factory<WeChatSdkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> loggerProvider;

  private WeChatSdkManager_Factory(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WeChatSdkManager get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static WeChatSdkManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    return new WeChatSdkManager_Factory(contextProvider, loggerProvider);
  }

  public static WeChatSdkManager newInstance(Context context, AppLogger logger) {
    return new WeChatSdkManager(context, logger);
  }
}
