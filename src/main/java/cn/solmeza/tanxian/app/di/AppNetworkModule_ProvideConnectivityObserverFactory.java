package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the NetworkConnectivityObserver binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  @Override
  public NetworkConnectivityObserver get() {
    throw null;
  }
}
