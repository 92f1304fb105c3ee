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
 * Builds SosPendingRetryManager from the pending request store, the remote rescue source, the OSS
 * upload repository and the connectivity observer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SosPendingRetryManager_Factory implements Factory<SosPendingRetryManager> {
  private Provider<SosPendingRequestStore> pendingStoreProvider;

  private Provider<SosRescueRemoteDataSource> remoteDataSourceProvider;

  private Provider<OssUploadRepository> ossUploadRepositoryProvider;

  private Provider<NetworkConnectivityObserver> connectivityObserverProvider;

  @Override
  public SosPendingRetryManager get() {
    // All four providers are read on every call. Arguments must match the constructor's order.
    return new SosPendingRetryManager(pendingStoreProvider.get(), remoteDataSourceProvider.get(), ossUploadRepositoryProvider.get(), connectivityObserverProvider.get());
  }
}
