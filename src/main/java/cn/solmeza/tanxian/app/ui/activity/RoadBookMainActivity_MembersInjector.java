/*
 * Dagger members injector for RoadBookMainActivity. It keeps one provider per injected field, and
 * injectMembers pulls a SessionManager and an AppNavigator and writes them straight into the
 * activity. Each static inject method assigns a single field, so either one can also be called on
 * its own.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RoadBookMainActivity_MembersInjector implements MembersInjector<RoadBookMainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private RoadBookMainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(RoadBookMainActivity instance) {
    // Fields are filled in declaration order, session manager first. Each call asks both providers
    // again rather than reusing values fetched by an earlier call.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Because the constructor is private, this factory is the only way to obtain the injector.
   */
  public static MembersInjector<RoadBookMainActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new RoadBookMainActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity.sessionManager")
  public static void injectSessionManager(RoadBookMainActivity instance,
      SessionManager sessionManager) {
    // Assigning the field directly works only because it is visible from this package.
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity.appNavigator")
  public static void injectAppNavigator(RoadBookMainActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
