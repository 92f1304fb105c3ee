/*
 * Fills HomeFragment's navigator, map gateway and session manager fields from three providers.
 * injectMembers asks each provider once, in the order navigator, map gateway, session manager, and
 * passes each value to the matching static setter. The setters write the fields directly, so those
 * fields must stay visible to this package. Instances come only from create, because the
 * constructor is private.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private HomeFragment_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call fetches values from the providers again; whether they are new objects depends on the
   * bindings behind the providers.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectMapRuntimeGateway(instance, mapRuntimeGatewayProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static MembersInjector<HomeFragment> create(Provider<AppNavigator> appNavigatorProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HomeFragment_MembersInjector(appNavigatorProvider, mapRuntimeGatewayProvider, sessionManagerProvider);
  }

  /**
   * Can be called alone to set only this field; the annotation records the full name of the target
   * field.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.HomeFragment.appNavigator")
  public static void injectAppNavigator(HomeFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.HomeFragment.mapRuntimeGateway")
  public static void injectMapRuntimeGateway(HomeFragment instance,
      MapRuntimeGateway mapRuntimeGateway) {
    instance.mapRuntimeGateway = mapRuntimeGateway;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.HomeFragment.sessionManager")
  public static void injectSessionManager(HomeFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
