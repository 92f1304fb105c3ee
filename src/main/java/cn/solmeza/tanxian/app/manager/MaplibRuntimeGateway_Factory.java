package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds MaplibRuntimeGateway from the application Context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaplibRuntimeGateway_Factory implements Factory<MaplibRuntimeGateway> {
  private Provider<Context> appContextProvider;

  @Override
  public MaplibRuntimeGateway get() {
    // Each call reads the Context provider again and returns a new gateway.
    return new MaplibRuntimeGateway(appContextProvider.get());
  }
}
