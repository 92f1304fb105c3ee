/*
 * Dagger members injector for HomeArticleDetailActivity with two dependencies. create takes the
 * providers in the order session manager, then navigator. injectMembers pulls one value from each
 * and hands them to the static setters, which assign sessionManager and appNavigator.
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
public final class HomeArticleDetailActivity_MembersInjector implements MembersInjector<HomeArticleDetailActivity> {
  /**
   * Each provider is queried per injectMembers call; these fields keep only the providers, never
   * the values.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private HomeArticleDetailActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(HomeArticleDetailActivity instance) {
    // Fields are filled in this order; if appNavigatorProvider throws, sessionManager is already
    // set and appNavigator stays untouched.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<HomeArticleDetailActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // Argument order matches the constructor, so swapping providers would not compile because
    // their types differ.
    return new HomeArticleDetailActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity.sessionManager")
  public static void injectSessionManager(HomeArticleDetailActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity.appNavigator")
  public static void injectAppNavigator(HomeArticleDetailActivity instance,
      AppNavigator appNavigator) {
    // Direct assignment, so appNavigator must be reachable from this package and not final.
    instance.appNavigator = appNavigator;
  }
}
