/*
 * Builds RoadBookLocalRouteSyncProcessor from the local route store, the upload coordinator, the
 * road book repository and the session manager. The processor is singleton-scoped, so the
 * component builds one and reuses it. Auto-upload workers built by
 * RoadBookAutoUploadWorker_Factory therefore share that processor.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore;
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository;
import cn.solmeza.tanxian.app.manager.SessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded, so every dependency resolves from its plain type binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoadBookLocalRouteSyncProcessor_Factory implements Factory<RoadBookLocalRouteSyncProcessor> {
  private final Provider<RoadBookLocalRouteStore> localRouteStoreProvider;

  private final Provider<RoadBookLocalRouteUploadCoordinator> uploadCoordinatorProvider;

  private final Provider<RoadBookRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private RoadBookLocalRouteSyncProcessor_Factory(
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookLocalRouteUploadCoordinator> uploadCoordinatorProvider,
      Provider<RoadBookRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.localRouteStoreProvider = localRouteStoreProvider;
    this.uploadCoordinatorProvider = uploadCoordinatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RoadBookLocalRouteSyncProcessor get() {
    // The upload coordinator is itself singleton-scoped by its own factory, so the processor
    // shares one coordinator with anything else in the component that injects it.
    return newInstance(localRouteStoreProvider.get(), uploadCoordinatorProvider.get(), repositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Only stores the providers without calling them. No dependency is built until get() runs.
   */
  public static RoadBookLocalRouteSyncProcessor_Factory create(
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookLocalRouteUploadCoordinator> uploadCoordinatorProvider,
      Provider<RoadBookRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RoadBookLocalRouteSyncProcessor_Factory(localRouteStoreProvider, uploadCoordinatorProvider, repositoryProvider, sessionManagerProvider);
  }

  /**
   * Bypasses the providers entirely. Callers supply the four dependencies in constructor order.
   */
  public static RoadBookLocalRouteSyncProcessor newInstance(RoadBookLocalRouteStore localRouteStore,
      RoadBookLocalRouteUploadCoordinator uploadCoordinator, RoadBookRepository repository,
      SessionManager sessionManager) {
    return new RoadBookLocalRouteSyncProcessor(localRouteStore, uploadCoordinator, repository, sessionManager);
  }
}
