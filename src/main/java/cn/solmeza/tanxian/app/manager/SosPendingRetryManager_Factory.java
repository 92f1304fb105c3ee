/*
 * Builds SosPendingRetryManager from the pending request store, the rescue remote data source, the
 * upload repository and the network connectivity observer. create() captures the providers, get()
 * resolves each once in constructor order, and newInstance() performs the construction. Singleton
 * scope means the component keeps one manager.
 */
package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.app.data.datasource.local.SosPendingRequestStore;
import cn.solmeza.tanxian.app.data.datasource.remote.SosRescueRemoteDataSource;
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository;
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded, so all four dependencies resolve from plain type bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SosPendingRetryManager_Factory implements Factory<SosPendingRetryManager> {
  private final Provider<SosPendingRequestStore> pendingStoreProvider;

  private final Provider<SosRescueRemoteDataSource> remoteDataSourceProvider;

  private final Provider<OssUploadRepository> ossUploadRepositoryProvider;

  /**
   * RoadBookAutoUploadManager_Factory also injects the connectivity observer type, so both
   * managers draw on the same binding.
   */
  private final Provider<NetworkConnectivityObserver> connectivityObserverProvider;

  private SosPendingRetryManager_Factory(Provider<SosPendingRequestStore> pendingStoreProvider,
      Provider<SosRescueRemoteDataSource> remoteDataSourceProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider) {
    this.pendingStoreProvider = pendingStoreProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.ossUploadRepositoryProvider = ossUploadRepositoryProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public SosPendingRetryManager get() {
    // Arguments are evaluated left to right. If the route store provider throws, for example, the
    // remaining three providers are never called and no manager is built.
    return newInstance(pendingStoreProvider.get(), remoteDataSourceProvider.get(), ossUploadRepositoryProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Stores the four providers without calling any of them.
   */
  public static SosPendingRetryManager_Factory create(
      Provider<SosPendingRequestStore> pendingStoreProvider,
      Provider<SosRescueRemoteDataSource> remoteDataSourceProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider,
      Provider<NetworkConnectivityObserver> connectivityObserverProvider) {
    return new SosPendingRetryManager_Factory(pendingStoreProvider, remoteDataSourceProvider, ossUploadRepositoryProvider, connectivityObserverProvider);
  }

  /**
   * Accepts the dependencies directly, letting callers build a manager without the component.
   */
  public static SosPendingRetryManager newInstance(SosPendingRequestStore pendingStore,
      SosRescueRemoteDataSource remoteDataSource, OssUploadRepository ossUploadRepository,
      NetworkConnectivityObserver connectivityObserver) {
    return new SosPendingRetryManager(pendingStore, remoteDataSource, ossUploadRepository, connectivityObserver);
  }
}
