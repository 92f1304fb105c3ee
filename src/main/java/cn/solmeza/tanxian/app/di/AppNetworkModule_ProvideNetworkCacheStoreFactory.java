/*
 * Creates a NetworkCacheStore from NetworkConfig through
 * AppNetworkModule.provideNetworkCacheStore. Unlike the transport factories, it depends on the
 * config directly rather than on NetworkRuntime.Components. get() resolves the config, then the
 * static helper calls the module and enforces a non-null store.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkConfig;
import cn.solmeza.tanxian.baselib.network.cache.NetworkCacheStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope metadata, so repeated get() calls invoke the module each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkCacheStoreFactory implements Factory<NetworkCacheStore> {
  private final AppNetworkModule module;

  private final Provider<NetworkConfig> configProvider;

  private AppNetworkModule_ProvideNetworkCacheStoreFactory(AppNetworkModule module,
      Provider<NetworkConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public NetworkCacheStore get() {
    // The config is fetched on every call. A change in what the config provider returns is
    // therefore seen by the next store created.
    return provideNetworkCacheStore(module, configProvider.get());
  }

  public static AppNetworkModule_ProvideNetworkCacheStoreFactory create(AppNetworkModule module,
      Provider<NetworkConfig> configProvider) {
    return new AppNetworkModule_ProvideNetworkCacheStoreFactory(module, configProvider);
  }

  public static NetworkCacheStore provideNetworkCacheStore(AppNetworkModule instance,
      NetworkConfig config) {
    // A null store from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCacheStore(config));
  }
}
