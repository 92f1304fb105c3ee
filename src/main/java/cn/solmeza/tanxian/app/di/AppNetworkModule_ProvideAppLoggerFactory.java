/*
 * Supplies AppLogger by calling AppNetworkModule.provideAppLogger, which takes no inputs, so the
 * factory holds nothing but the module.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked Singleton, yet get() calls the module again each time. Any reuse must come
 * from whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideAppLoggerFactory implements Factory<AppLogger> {
  private final AppNetworkModule module;

  private AppNetworkModule_ProvideAppLoggerFactory(AppNetworkModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    return provideAppLogger(module);
  }

  public static AppNetworkModule_ProvideAppLoggerFactory create(AppNetworkModule module) {
    return new AppNetworkModule_ProvideAppLoggerFactory(module);
  }

  public static AppLogger provideAppLogger(AppNetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLogger());
  }
}
