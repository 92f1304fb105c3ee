/*
 * Builds RoadBookAutoUploadManager from four injected dependencies: the application context, the
 * local route store, the network connectivity observer and the session manager. The component gets
 * the factory through create(). Each get() then pulls one value from every provider and hands them
 * to newInstance() in constructor order.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import android.content.Context;
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The manager is singleton-scoped, so the component wraps this factory in a caching provider and
 * the constructor runs once per component. The qualifier marks the injected Context as the
 * application context rather than a screen's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RoadBookAutoUploadManager_Factory implements Factory<RoadBookAutoUploadManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<RoadBookLocalRouteStore> routeStoreProvider;

  private final Provider<NetworkConnectivityObserver> connectivityObserverProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private RoadBookAutoUploadManager_Factory(Provider<Context> appContextProvider,
      Provider<RoadBookLocalRouteStore> routeStoreProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RoadBookAutoUploadManager get() {
    // Each provider is asked once per call, in constructor parameter order. Arguments are
    // evaluated left to right, so if one provider throws, the later ones are never called and no
    // manager exists.
    return newInstance(appContextProvider.get(), routeStoreProvider.get(), connectivityObserverProvider.get(), sessionManagerProvider.get());
  }

  public static RoadBookAutoUploadManager_Factory create(Provider<Context> appContextProvider,
      Provider<RoadBookLocalRouteStore> routeStoreProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RoadBookAutoUploadManager_Factory(appContextProvider, routeStoreProvider, connectivityObserverProvider, sessionManagerProvider);
  }

  /**
   * Static construction path that skips the providers, letting callers pass dependencies they have
   * already built.
   */
  public static RoadBookAutoUploadManager newInstance(Context appContext,
      RoadBookLocalRouteStore routeStore, NetworkConnectivityObserver connectivityObserver,
      SessionManager sessionManager) {
    return new RoadBookAutoUploadManager(appContext, routeStore, connectivityObserver, sessionManager);
  }
}
