package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.data.api.AppApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the AppApiService binding. Dagger calls get() each time the binding is
 * requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideAppApiServiceFactory implements Factory<AppApiService> {
  @Override
  public AppApiService get() {
    throw null;
  }
}
