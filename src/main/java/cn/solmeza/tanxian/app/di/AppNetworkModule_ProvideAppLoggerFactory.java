package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.log.AndroidAppLogger;
import cn.solmeza.tanxian.baselib.log.AppLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the AppLogger binding, backed by AndroidAppLogger.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideAppLoggerFactory implements Factory<AppLogger> {
  @Override
  public AppLogger get() {
    // A new AndroidAppLogger is built on every call. This class keeps no reference to it, so two
    // calls give two distinct loggers.
    return new AndroidAppLogger();
  }

  public static final class InstanceHolder {
  }
}
