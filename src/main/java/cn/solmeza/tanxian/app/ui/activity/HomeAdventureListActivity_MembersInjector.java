/*
 * Dagger members injector for HomeAdventureListActivity. It holds one provider, set via create,
 * and on injectMembers copies the provider's HomeRemoteDataSource into the activity's
 * homeRemoteDataSource field via the static setter.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeAdventureListActivity_MembersInjector implements MembersInjector<HomeAdventureListActivity> {
  /**
   * Read through get on each injection rather than cached here, so any reuse comes from the
   * binding's scope.
   */
  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  private HomeAdventureListActivity_MembersInjector(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
  }

  @Override
  public void injectMembers(HomeAdventureListActivity instance) {
    injectHomeRemoteDataSource(instance, homeRemoteDataSourceProvider.get());
  }

  public static MembersInjector<HomeAdventureListActivity> create(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    return new HomeAdventureListActivity_MembersInjector(homeRemoteDataSourceProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity.homeRemoteDataSource")
  public static void injectHomeRemoteDataSource(HomeAdventureListActivity instance,
      HomeRemoteDataSource homeRemoteDataSource) {
    // Writes the field directly, which needs it non-private and non-final.
    instance.homeRemoteDataSource = homeRemoteDataSource;
  }
}
