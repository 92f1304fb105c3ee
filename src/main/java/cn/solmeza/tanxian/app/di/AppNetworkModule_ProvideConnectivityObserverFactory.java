/*
 * Builds a NetworkConnectivityObserver from the shared NetworkRuntime.Components through
 * AppNetworkModule.provideConnectivityObserver. The binding has no scope, so every get() fetches
 * the components and asks the module for an observer again. Whether those calls yield distinct
 * observers depends on the module method.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final AppNetworkModule module;

  /**
   * Held as a provider and resolved inside get(), so creating this factory does not yet require
   * the components to exist.
   */
  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppNetworkModule_ProvideConnectivityObserverFactory(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    // The components are fetched first and passed straight to the module, with nothing stored
    // between calls.
    return provideConnectivityObserver(module, componentsProvider.get());
  }

  public static AppNetworkModule_ProvideConnectivityObserverFactory create(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppNetworkModule_ProvideConnectivityObserverFactory(module, componentsProvider);
  }

  public static NetworkConnectivityObserver provideConnectivityObserver(AppNetworkModule instance,
      NetworkRuntime.Components components) {
    // A null observer from the module ends in a NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObserver(components));
  }
}
