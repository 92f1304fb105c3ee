/*
 * Dagger members injector for HomeSearchPoiActivity with four dependencies: a remote home data
 * source, a geo-search gateway, a map runtime gateway and a navigator. create forwards four
 * providers to the private constructor in that order. injectMembers pulls one value from each
 * provider and passes it to the matching static setter. Each setter writes one field of the
 * activity directly.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource;
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway;
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeSearchPoiActivity_MembersInjector implements MembersInjector<HomeSearchPoiActivity> {
  /**
   * All four providers are kept rather than their values, so every injectMembers call queries each
   * one afresh; whether objects repeat depends on each binding's scope.
   */
  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  private final Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider;

  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private HomeSearchPoiActivity_MembersInjector(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
    this.mapGeoSearchGatewayProvider = mapGeoSearchGatewayProvider;
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(HomeSearchPoiActivity instance) {
    // Fields fill in a fixed order; e.g. if mapRuntimeGatewayProvider, the third, throws,
    // homeRemoteDataSource and mapGeoSearchGateway are set while mapRuntimeGateway and
    // appNavigator stay untouched.
    injectHomeRemoteDataSource(instance, homeRemoteDataSourceProvider.get());
    injectMapGeoSearchGateway(instance, mapGeoSearchGatewayProvider.get());
    injectMapRuntimeGateway(instance, mapRuntimeGatewayProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<HomeSearchPoiActivity> create(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<MapGeoSearchGateway> mapGeoSearchGatewayProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // Arguments go to the constructor in the same order they arrive; since all four types differ,
    // a mismatched order fails to compile.
    return new HomeSearchPoiActivity_MembersInjector(homeRemoteDataSourceProvider, mapGeoSearchGatewayProvider, mapRuntimeGatewayProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity.homeRemoteDataSource")
  public static void injectHomeRemoteDataSource(HomeSearchPoiActivity instance,
      HomeRemoteDataSource homeRemoteDataSource) {
    // Plain assignment, so homeRemoteDataSource must be non-private and non-final on the activity.
    instance.homeRemoteDataSource = homeRemoteDataSource;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity.mapGeoSearchGateway")
  public static void injectMapGeoSearchGateway(HomeSearchPoiActivity instance,
      MapGeoSearchGateway mapGeoSearchGateway) {
    // The static setters let a caller set one field alone without going through injectMembers.
    instance.mapGeoSearchGateway = mapGeoSearchGateway;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity.mapRuntimeGateway")
  public static void injectMapRuntimeGateway(HomeSearchPoiActivity instance,
      MapRuntimeGateway mapRuntimeGateway) {
    instance.mapRuntimeGateway = mapRuntimeGateway;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity.appNavigator")
  public static void injectAppNavigator(HomeSearchPoiActivity instance, AppNavigator appNavigator) {
    // Last field written by injectMembers; it is reached only after the three earlier providers
    // return.
    instance.appNavigator = appNavigator;
  }
}
