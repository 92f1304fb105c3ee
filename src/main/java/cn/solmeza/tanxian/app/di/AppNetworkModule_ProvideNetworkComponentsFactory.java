package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the nested NetworkRuntime.Components type, not for NetworkRuntime itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkComponentsFactory implements Factory<NetworkRuntime.Components> {
  @Override
  public NetworkRuntime.Components get() {
    throw null;
  }
}
