/*
 * Supplies an OkHttpClient taken from NetworkRuntime.Components by
 * AppNetworkModule.provideOkHttpClient. The client is derived from the shared components, not
 * assembled here. get() resolves the components and the static helper calls the module and rejects
 * null.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

/**
 * No scope metadata, so get() asks the module each time. Whether callers see the same client
 * depends on what the module returns from the components.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppNetworkModule module;

  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppNetworkModule_ProvideOkHttpClientFactory(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Components are resolved lazily, on each get() call.
    return provideOkHttpClient(module, componentsProvider.get());
  }

  public static AppNetworkModule_ProvideOkHttpClientFactory create(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppNetworkModule_ProvideOkHttpClientFactory(module, componentsProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppNetworkModule instance,
      NetworkRuntime.Components components) {
    // Throws a NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(components));
  }
}
