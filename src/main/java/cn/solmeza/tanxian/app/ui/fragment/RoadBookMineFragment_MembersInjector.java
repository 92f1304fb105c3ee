/*
 * Fills RoadBookMineFragment's navigator and session manager fields. injectMembers asks the
 * navigator provider first and the session manager provider second, and passes each value to a
 * static setter that assigns the field directly. The fields therefore need to be visible within
 * this package. create is the only way to build an instance.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RoadBookMineFragment_MembersInjector implements MembersInjector<RoadBookMineFragment> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private RoadBookMineFragment_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Values are fetched anew on each call; if the navigator provider throws, the session manager is
   * not set.
   */
  @Override
  public void injectMembers(RoadBookMineFragment instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static MembersInjector<RoadBookMineFragment> create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RoadBookMineFragment_MembersInjector(appNavigatorProvider, sessionManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment.appNavigator")
  public static void injectAppNavigator(RoadBookMineFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * Sets only sessionManager, as named in the annotation.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment.sessionManager")
  public static void injectSessionManager(RoadBookMineFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
