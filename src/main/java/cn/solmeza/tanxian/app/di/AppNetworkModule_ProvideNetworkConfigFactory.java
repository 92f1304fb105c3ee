/*
 * Derives NetworkConfig from AppApiBootstrap via AppNetworkModule.provideNetworkConfig. The config
 * feeds the components, Gson and cache-store factories in this package, so it sits near the start
 * of the network chain. get() resolves the bootstrap, calls the static helper, and the helper
 * rejects null.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.data.api.AppApiBootstrap;
import cn.solmeza.tanxian.baselib.network.NetworkConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded for the config binding. The factory itself still calls the module on
 * each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  private final AppNetworkModule module;

  /**
   * The bootstrap is resolved only when a config is requested, not when the factory is created.
   */
  private final Provider<AppApiBootstrap> bootstrapProvider;

  private AppNetworkModule_ProvideNetworkConfigFactory(AppNetworkModule module,
      Provider<AppApiBootstrap> bootstrapProvider) {
    this.module = module;
    this.bootstrapProvider = bootstrapProvider;
  }

  @Override
  public NetworkConfig get() {
    return provideNetworkConfig(module, bootstrapProvider.get());
  }

  public static AppNetworkModule_ProvideNetworkConfigFactory create(AppNetworkModule module,
      Provider<AppApiBootstrap> bootstrapProvider) {
    return new AppNetworkModule_ProvideNetworkConfigFactory(module, bootstrapProvider);
  }

  public static NetworkConfig provideNetworkConfig(AppNetworkModule instance,
      AppApiBootstrap bootstrap) {
    // Throws a NullPointerException on a null config.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(bootstrap));
  }
}
