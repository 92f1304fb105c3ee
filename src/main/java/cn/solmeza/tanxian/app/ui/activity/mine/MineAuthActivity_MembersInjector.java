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
public final class MineAuthActivity_MembersInjector implements MembersInjector<MineAuthActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private MineAuthActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(MineAuthActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<MineAuthActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new MineAuthActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity.sessionManager")
  public static void injectSessionManager(MineAuthActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity.appNavigator")
  public static void injectAppNavigator(MineAuthActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
