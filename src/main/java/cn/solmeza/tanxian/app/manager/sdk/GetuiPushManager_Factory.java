package cn.solmeza.tanxian.app.manager.sdk;

import android.content.Context;

import cn.solmeza.tanxian.baselib.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new GetuiPushManager on every get(). Context and AppLogger are fetched from their
 * providers only at that call, never at factory construction.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushManager_Factory implements Factory<GetuiPushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetuiPushManager_Factory(Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetuiPushManager get() {
    return new GetuiPushManager(contextProvider.get(), loggerProvider.get());
  }
}
