package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.repository.RoadBookRepository;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for RoadBookSearchActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoadBookSearchActivity_MembersInjector implements MembersInjector<RoadBookSearchActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceStore> appStoreProvider;

  private final Provider<RoadBookRepository> roadBookRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private RoadBookSearchActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> appStoreProvider,
      Provider<RoadBookRepository> roadBookRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.gsonProvider = gsonProvider;
    this.appStoreProvider = appStoreProvider;
    this.roadBookRepositoryProvider = roadBookRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(RoadBookSearchActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectAppStore(instance, appStoreProvider.get());
    injectRoadBookRepository(instance, roadBookRepositoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<RoadBookSearchActivity> create(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> appStoreProvider,
      Provider<RoadBookRepository> roadBookRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new RoadBookSearchActivity_MembersInjector(gsonProvider, appStoreProvider, roadBookRepositoryProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity.gson")
  public static void injectGson(RoadBookSearchActivity instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity.appStore")
  public static void injectAppStore(RoadBookSearchActivity instance, PreferenceStore appStore) {
    instance.appStore = appStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity.roadBookRepository")
  public static void injectRoadBookRepository(RoadBookSearchActivity instance,
      RoadBookRepository roadBookRepository) {
    instance.roadBookRepository = roadBookRepository;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity.appNavigator")
  public static void injectAppNavigator(RoadBookSearchActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
