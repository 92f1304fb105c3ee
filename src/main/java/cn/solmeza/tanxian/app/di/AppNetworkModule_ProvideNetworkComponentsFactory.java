/*
 * Produces NetworkRuntime.Components, the bundle that the OkHttpClient, Retrofit, downloader,
 * uploader, connectivity and network startup-task factories in this package take as input. It
 * joins the application Context with the NetworkConfig through
 * AppNetworkModule.provideNetworkComponents. get() resolves both providers, then the static helper
 * builds and null-checks the result.
 */
package cn.solmeza.tanxian.app.di;

import android.content.Context;
import cn.solmeza.tanxian.baselib.network.NetworkConfig;
import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier marks the Context input as the application context. The
 * Singleton scope is recorded for the binding but not enforced by get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkComponentsFactory implements Factory<NetworkRuntime.Components> {
  private final AppNetworkModule module;

  /**
   * Resolves the Context bound under the ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> configProvider;

  private AppNetworkModule_ProvideNetworkComponentsFactory(AppNetworkModule module,
      Provider<Context> contextProvider, Provider<NetworkConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NetworkRuntime.Components get() {
    // Context is resolved before config, matching argument order. Each call builds the components
    // anew, so sharing one bundle relies on the recorded scope being applied outside this class.
    return provideNetworkComponents(module, contextProvider.get(), configProvider.get());
  }

  public static AppNetworkModule_ProvideNetworkComponentsFactory create(AppNetworkModule module,
      Provider<Context> contextProvider, Provider<NetworkConfig> configProvider) {
    return new AppNetworkModule_ProvideNetworkComponentsFactory(module, contextProvider, configProvider);
  }

  public static NetworkRuntime.Components provideNetworkComponents(AppNetworkModule instance,
      Context context, NetworkConfig config) {
    // Throws a NullPointerException if the module returns null components, so no downstream
    // factory ever receives null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkComponents(context, config));
  }
}
