/*
 * Supplies AppApiService by passing a Retrofit instance to AppNetworkModule.provideAppApiService.
 * create pairs the module with a Retrofit provider, get() resolves that provider and calls the
 * static helper, and the helper rejects a null result.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.data.api.AppApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

/**
 * Singleton scope is only recorded here. get() keeps no cached instance and runs the module method
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideAppApiServiceFactory implements Factory<AppApiService> {
  private final AppNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AppNetworkModule_ProvideAppApiServiceFactory(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApiService get() {
    // The Retrofit provider is resolved first, so an error while building Retrofit is thrown
    // before the module method runs.
    return provideAppApiService(module, retrofitProvider.get());
  }

  public static AppNetworkModule_ProvideAppApiServiceFactory create(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppNetworkModule_ProvideAppApiServiceFactory(module, retrofitProvider);
  }

  public static AppApiService provideAppApiService(AppNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppApiService(retrofit));
  }
}
