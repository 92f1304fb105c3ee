/*
 * Supplies Retrofit from NetworkRuntime.Components via AppNetworkModule.provideRetrofit. It takes
 * the components rather than the OkHttpClient binding, so Retrofit and the client reach injection
 * sites independently through the module. The Retrofit result feeds the AppApiService factory.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Unscoped binding: each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppNetworkModule module;

  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppNetworkModule_ProvideRetrofitFactory(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public Retrofit get() {
    // The components are resolved at call time and passed straight to the module.
    return provideRetrofit(module, componentsProvider.get());
  }

  public static AppNetworkModule_ProvideRetrofitFactory create(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppNetworkModule_ProvideRetrofitFactory(module, componentsProvider);
  }

  public static Retrofit provideRetrofit(AppNetworkModule instance,
      NetworkRuntime.Components components) {
    // Throws a NullPointerException on a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(components));
  }
}
