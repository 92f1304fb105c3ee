/*
 * Supplies a Gson instance built from NetworkConfig by AppNetworkModule.provideNetworkGson. create
 * stores the module and a config provider, get() resolves the config, and the static helper calls
 * the module and insists on a non-null Gson.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkConfig;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: nothing is cached, so each request runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkGsonFactory implements Factory<Gson> {
  private final AppNetworkModule module;

  private final Provider<NetworkConfig> configProvider;

  private AppNetworkModule_ProvideNetworkGsonFactory(AppNetworkModule module,
      Provider<NetworkConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    // The config is fetched per call and handed directly to the module, with no state kept between
    // calls.
    return provideNetworkGson(module, configProvider.get());
  }

  public static AppNetworkModule_ProvideNetworkGsonFactory create(AppNetworkModule module,
      Provider<NetworkConfig> configProvider) {
    return new AppNetworkModule_ProvideNetworkGsonFactory(module, configProvider);
  }

  public static Gson provideNetworkGson(AppNetworkModule instance, NetworkConfig config) {
    // A null Gson from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkGson(config));
  }
}
