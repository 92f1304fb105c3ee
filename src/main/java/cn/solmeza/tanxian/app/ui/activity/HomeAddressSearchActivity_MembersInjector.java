/*
 * Dagger members injector for HomeAddressSearchActivity with one dependency. create wraps the
 * provider; injectMembers takes a MapGeoSearchGateway from it and passes it to the static setter,
 * which writes mapGeoSearchGateway.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeAddressSearchActivity_MembersInjector implements MembersInjector<HomeAddressSearchActivity> {
  /**
   * Queried on every injectMembers call; whether it hands back a shared instance depends on the
   * binding's scope.
   */
  private final Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider;

  private HomeAddressSearchActivity_MembersInjector(
      Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider) {
    this.mapGeoSearchGatewayProvider = mapGeoSearchGatewayProvider;
  }

  @Override
  public void injectMembers(HomeAddressSearchActivity instance) {
    injectMapGeoSearchGateway(instance, mapGeoSearchGatewayProvider.get());
  }

  public static MembersInjector<HomeAddressSearchActivity> create(
      Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider) {
    return new HomeAddressSearchActivity_MembersInjector(mapGeoSearchGatewayProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity.mapGeoSearchGateway")
  public static void injectMapGeoSearchGateway(HomeAddressSearchActivity instance,
      MapGeoSearchGateway mapGeoSearchGateway) {
    // A direct field write, so the field must be visible in this package and not final.
    instance.mapGeoSearchGateway = mapGeoSearchGateway;
  }
}
