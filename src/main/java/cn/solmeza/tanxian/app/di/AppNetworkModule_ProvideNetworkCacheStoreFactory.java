package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.cache.NetworkCacheStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the NetworkCacheStore binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkCacheStoreFactory implements Factory<NetworkCacheStore> {
  @Override
  public NetworkCacheStore get() {
    throw null;
  }
}
