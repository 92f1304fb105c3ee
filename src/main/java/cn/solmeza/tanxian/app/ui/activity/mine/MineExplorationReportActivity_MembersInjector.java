/*
 * Dagger-generated members injector that fills the session manager and navigator fields of an
 * exploration report activity. create wraps the two providers. injectMembers calls each provider
 * once per call and hands the result to a static setter. The static setters can also be called on
 * their own.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineExplorationReportActivity_MembersInjector implements MembersInjector<MineExplorationReportActivity> {
  /**
   * Each get() call may return a fresh or a shared instance, depending on how the binding is
   * scoped.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private MineExplorationReportActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(MineExplorationReportActivity instance) {
    // The session manager is assigned before the navigator. Both fields are written directly, so
    // they must stay non-private in the activity.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<MineExplorationReportActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new MineExplorationReportActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity.sessionManager")
  public static void injectSessionManager(MineExplorationReportActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity.appNavigator")
  public static void injectAppNavigator(MineExplorationReportActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
