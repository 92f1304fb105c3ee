/*
 * Dagger-generated injector for the system settings activity. create stores one provider per
 * injected field. injectMembers asks each provider for a value and hands it to a static setter
 * that writes the activity field. Setters run in declaration order, so a provider that throws
 * leaves the later fields unset.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.data.repository.MineRepository;
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineSystemSettingActivity_MembersInjector implements MembersInjector<MineSystemSettingActivity> {
  /**
   * Providers are kept instead of instances, so every injectMembers call fetches current values;
   * whether those are shared depends on the binding's scope.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<MineRepository> mineRepositoryProvider;

  private final Provider<AppUpdateDownloadManager> appUpdateDownloadManagerProvider;

  /**
   * Private; callers go through create, whose parameters follow the same order.
   */
  private MineSystemSettingActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider, Provider<MineRepository> mineRepositoryProvider,
      Provider<AppUpdateDownloadManager> appUpdateDownloadManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.mineRepositoryProvider = mineRepositoryProvider;
    this.appUpdateDownloadManagerProvider = appUpdateDownloadManagerProvider;
  }

  @Override
  public void injectMembers(MineSystemSettingActivity instance) {
    // Each get() runs right before its setter, so a dependency is only obtained once the previous
    // field is assigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectMineRepository(instance, mineRepositoryProvider.get());
    injectAppUpdateDownloadManager(instance, appUpdateDownloadManagerProvider.get());
  }

  /**
   * Factory the generated component calls with its four providers. It does not call get(), so
   * nothing is obtained until injectMembers runs.
   */
  public static MembersInjector<MineSystemSettingActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<MineRepository> mineRepositoryProvider,
      Provider<AppUpdateDownloadManager> appUpdateDownloadManagerProvider) {
    return new MineSystemSettingActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider, mineRepositoryProvider, appUpdateDownloadManagerProvider);
  }

  /**
   * Each setter is static and needs only the instance, so a single field can be set without
   * building the injector.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity.sessionManager")
  public static void injectSessionManager(MineSystemSettingActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity.appNavigator")
  public static void injectAppNavigator(MineSystemSettingActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * Writes the repository straight into the activity field, so the field must be accessible from
   * this package.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity.mineRepository")
  public static void injectMineRepository(MineSystemSettingActivity instance,
      MineRepository mineRepository) {
    instance.mineRepository = mineRepository;
  }

  /**
   * Only the reference is assigned; no download is started or cancelled here.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity.appUpdateDownloadManager")
  public static void injectAppUpdateDownloadManager(MineSystemSettingActivity instance,
      AppUpdateDownloadManager appUpdateDownloadManager) {
    instance.appUpdateDownloadManager = appUpdateDownloadManager;
  }
}
