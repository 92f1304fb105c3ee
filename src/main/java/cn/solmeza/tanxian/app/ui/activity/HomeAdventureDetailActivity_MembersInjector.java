/*
 * Dagger members injector for HomeAdventureDetailActivity. create stores one provider; each
 * injectMembers call takes a HomeRemoteDataSource from it and writes it into homeRemoteDataSource
 * through the static setter.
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
public final class HomeAdventureDetailActivity_MembersInjector implements MembersInjector<HomeAdventureDetailActivity> {
  /**
   * The provider is asked again on every injection, so the instance received depends on how
   * HomeRemoteDataSource is bound.
   */
  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  private HomeAdventureDetailActivity_MembersInjector(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
  }

  @Override
  public void injectMembers(HomeAdventureDetailActivity instance) {
    injectHomeRemoteDataSource(instance, homeRemoteDataSourceProvider.get());
  }

  public static MembersInjector<HomeAdventureDetailActivity> create(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider) {
    return new HomeAdventureDetailActivity_MembersInjector(homeRemoteDataSourceProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeAdventureDetailActivity.homeRemoteDataSource")
  public static void injectHomeRemoteDataSource(HomeAdventureDetailActivity instance,
      HomeRemoteDataSource homeRemoteDataSource) {
    // Plain assignment; the field cannot be private or final for this to compile.
    instance.homeRemoteDataSource = homeRemoteDataSource;
  }
}
