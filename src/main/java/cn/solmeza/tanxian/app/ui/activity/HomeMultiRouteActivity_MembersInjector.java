/*
 * Dagger members injector for HomeMultiRouteActivity. It stores a route-gateway provider and a
 * runtime-gateway provider from create. injectMembers fetches one instance from each and writes
 * them, through the static setters, into mapRouteGateway and then mapRuntimeGateway.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.manager.MapRouteGateway;
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeMultiRouteActivity_MembersInjector implements MembersInjector<HomeMultiRouteActivity> {
  /**
   * Both providers are asked again on every injection; instance reuse, if any, comes from their
   * bindings.
   */
  private final Provider<MapRouteGateway> mapRouteGatewayProvider;

  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private HomeMultiRouteActivity_MembersInjector(Provider<MapRouteGateway> mapRouteGatewayProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    this.mapRouteGatewayProvider = mapRouteGatewayProvider;
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
  }

  @Override
  public void injectMembers(HomeMultiRouteActivity instance) {
    // Route gateway first: if mapRuntimeGatewayProvider then throws, mapRouteGateway is set and
    // mapRuntimeGateway is not.
    injectMapRouteGateway(instance, mapRouteGatewayProvider.get());
    injectMapRuntimeGateway(instance, mapRuntimeGatewayProvider.get());
  }

  public static MembersInjector<HomeMultiRouteActivity> create(
      Provider<MapRouteGateway> mapRouteGatewayProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    // Provider order here must match the constructor's: route gateway, then runtime gateway.
    return new HomeMultiRouteActivity_MembersInjector(mapRouteGatewayProvider, mapRuntimeGatewayProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity.mapRouteGateway")
  public static void injectMapRouteGateway(HomeMultiRouteActivity instance,
      MapRouteGateway mapRouteGateway) {
    instance.mapRouteGateway = mapRouteGateway;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity.mapRuntimeGateway")
  public static void injectMapRuntimeGateway(HomeMultiRouteActivity instance,
      MapRuntimeGateway mapRuntimeGateway) {
    // Each setter is a plain field write and works only while the field stays non-private and
    // non-final.
    instance.mapRuntimeGateway = mapRuntimeGateway;
  }
}
