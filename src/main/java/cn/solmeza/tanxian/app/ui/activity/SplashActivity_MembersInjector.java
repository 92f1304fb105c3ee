/*
 * Dagger members injector for SplashActivity. It holds providers for an AppUpdateDownloadManager,
 * a SplashRouteResolver and an AppNavigator, and injectMembers writes one value from each into the
 * matching activity field. Each static setter assigns exactly one field, and the
 * InjectedFieldSignature on it names which one.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver;
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppUpdateDownloadManager> updateDownloadManagerProvider;

  private final Provider<SplashRouteResolver> routeResolverProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private SplashActivity_MembersInjector(
      Provider<AppUpdateDownloadManager> updateDownloadManagerProvider,
      Provider<SplashRouteResolver> routeResolverProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.updateDownloadManagerProvider = updateDownloadManagerProvider;
    this.routeResolverProvider = routeResolverProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are assigned in a fixed order: update manager, route resolver, then navigator. Each
    // value comes from its provider at the time of this call, not from a value cached by the
    // injector.
    injectUpdateDownloadManager(instance, updateDownloadManagerProvider.get());
    injectRouteResolver(instance, routeResolverProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Because the constructor is private, this factory is the only entry point. Its three providers
   * are positional and must be passed in the constructor's order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AppUpdateDownloadManager> updateDownloadManagerProvider,
      Provider<SplashRouteResolver> routeResolverProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new SplashActivity_MembersInjector(updateDownloadManagerProvider, routeResolverProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.updateDownloadManager")
  public static void injectUpdateDownloadManager(SplashActivity instance,
      AppUpdateDownloadManager updateDownloadManager) {
    // The direct assignment needs updateDownloadManager to be non-private and visible from this
    // package.
    instance.updateDownloadManager = updateDownloadManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.routeResolver")
  public static void injectRouteResolver(SplashActivity instance,
      SplashRouteResolver routeResolver) {
    // routeResolver is written here the same way; renaming the field means its
    // InjectedFieldSignature no longer matches it.
    instance.routeResolver = routeResolver;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.appNavigator")
  public static void injectAppNavigator(SplashActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
