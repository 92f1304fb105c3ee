package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore;
import cn.solmeza.tanxian.app.data.repository.MineRepository;
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineAccountCancellationActivity_MembersInjector implements MembersInjector<MineAccountCancellationActivity> {
  private final Provider<MineRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<RoadBookLocalRouteStore> localRouteStoreProvider;

  private final Provider<RoadBookAutoUploadManager> roadBookAutoUploadManagerProvider;

  private MineAccountCancellationActivity_MembersInjector(
      Provider<MineRepository> repositoryProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookAutoUploadManager> roadBookAutoUploadManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.localRouteStoreProvider = localRouteStoreProvider;
    this.roadBookAutoUploadManagerProvider = roadBookAutoUploadManagerProvider;
  }

  @Override
  public void injectMembers(MineAccountCancellationActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectLocalRouteStore(instance, localRouteStoreProvider.get());
    injectRoadBookAutoUploadManager(instance, roadBookAutoUploadManagerProvider.get());
  }

  public static MembersInjector<MineAccountCancellationActivity> create(
      Provider<MineRepository> repositoryProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<RoadBookLocalRouteStore> localRouteStoreProvider,
      Provider<RoadBookAutoUploadManager> roadBookAutoUploadManagerProvider) {
    return new MineAccountCancellationActivity_MembersInjector(repositoryProvider, sessionManagerProvider, appNavigatorProvider, localRouteStoreProvider, roadBookAutoUploadManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity.repository")
  public static void injectRepository(MineAccountCancellationActivity instance,
      MineRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity.sessionManager")
  public static void injectSessionManager(MineAccountCancellationActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity.appNavigator")
  public static void injectAppNavigator(MineAccountCancellationActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity.localRouteStore")
  public static void injectLocalRouteStore(MineAccountCancellationActivity instance,
      RoadBookLocalRouteStore localRouteStore) {
    instance.localRouteStore = localRouteStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity.roadBookAutoUploadManager")
  public static void injectRoadBookAutoUploadManager(MineAccountCancellationActivity instance,
      RoadBookAutoUploadManager roadBookAutoUploadManager) {
    instance.roadBookAutoUploadManager = roadBookAutoUploadManager;
  }
}
