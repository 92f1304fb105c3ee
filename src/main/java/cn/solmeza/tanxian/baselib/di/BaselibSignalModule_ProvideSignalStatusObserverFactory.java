/*
 * Dagger factory that builds a SignalStatusObserver by calling provideSignalStatusObserver on a
 * BaselibSignalModule instance, passing an application Context and a NetworkConnectivityObserver.
 * Both dependencies arrive as Provider objects that are read only when get runs, so creating the
 * factory resolves nothing. The static provide method lets callers reach the module method without
 * a factory instance.
 */
package cn.solmeza.tanxian.baselib.di;

import android.content.Context;
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver;
import cn.solmeza.tanxian.baselib.signal.SignalStatusObserver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * These annotations only record the Singleton scope and ApplicationContext qualifier. This factory
 * keeps no instance, so single-instance behavior rests with the component that uses it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BaselibSignalModule_ProvideSignalStatusObserverFactory implements Factory<SignalStatusObserver> {
  private final BaselibSignalModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityObserver> connectivityObserverProvider;

  private BaselibSignalModule_ProvideSignalStatusObserverFactory(BaselibSignalModule module,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public SignalStatusObserver get() {
    // Every get reads both providers and calls the module method again.
    return provideSignalStatusObserver(module, contextProvider.get(), connectivityObserverProvider.get());
  }

  public static BaselibSignalModule_ProvideSignalStatusObserverFactory create(
      BaselibSignalModule module, Provider<Context> contextProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider) {
    return new BaselibSignalModule_ProvideSignalStatusObserverFactory(module, contextProvider, connectivityObserverProvider);
  }

  public static SignalStatusObserver provideSignalStatusObserver(BaselibSignalModule instance,
      Context context, NetworkConnectivityObserver connectivityObserver) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignalStatusObserver(context, connectivityObserver));
  }
}
