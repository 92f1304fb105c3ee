package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for SplashActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final javax.inject.Provider<cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager> updateDownloadManagerProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver> routeResolverProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider;

  public SplashActivity_MembersInjector(javax.inject.Provider<cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager> updateDownloadManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver> routeResolverProvider, javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider) {
    this.updateDownloadManagerProvider = updateDownloadManagerProvider;
    this.routeResolverProvider = routeResolverProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(javax.inject.Provider<cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager> updateDownloadManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver> routeResolverProvider, javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider) {
    return new SplashActivity_MembersInjector(updateDownloadManagerProvider, routeResolverProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectUpdateDownloadManager(instance, updateDownloadManagerProvider.get());
    injectRouteResolver(instance, routeResolverProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.updateDownloadManager")
  public static void injectUpdateDownloadManager(SplashActivity instance, cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager updateDownloadManager) {
    instance.updateDownloadManager = updateDownloadManager;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.routeResolver")
  public static void injectRouteResolver(SplashActivity instance, cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver routeResolver) {
    instance.routeResolver = routeResolver;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SplashActivity.appNavigator")
  public static void injectAppNavigator(SplashActivity instance, cn.solmeza.tanxian.app.router.AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
