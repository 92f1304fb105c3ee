/*
 * Builds MaplibRuntimeGateway from the application context alone. Singleton scope makes the
 * component hold a single gateway for the whole application.
 */
package cn.solmeza.tanxian.app.manager;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MaplibRuntimeGateway_Factory implements Factory<MaplibRuntimeGateway> {
  private final Provider<Context> appContextProvider;

  private MaplibRuntimeGateway_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MaplibRuntimeGateway get() {
    // The context provider is read on every call, so caching the gateway is the job of the
    // component's scoped wrapper, not this factory.
    return newInstance(appContextProvider.get());
  }

  public static MaplibRuntimeGateway_Factory create(Provider<Context> appContextProvider) {
    return new MaplibRuntimeGateway_Factory(appContextProvider);
  }

  public static MaplibRuntimeGateway newInstance(Context appContext) {
    return new MaplibRuntimeGateway(appContext);
  }
}
