/*
 * Dagger members injector for MainActivity, which takes five dependencies: navigator, session
 * manager, an app preference store, a remote home data source and a push business manager. create
 * forwards five providers to the private constructor in that order. injectMembers asks each
 * provider once and passes the value to a static setter that assigns one field. The preference
 * store comes from the binding qualified with AppPreferenceStore.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource;
import cn.solmeza.tanxian.app.di.AppPreferenceStore;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.manager.sdk.GetuiPushBusinessManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Class-level record that AppPreferenceStore qualifies one of the injected fields.
 */
@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Must provide the PreferenceStore bound under AppPreferenceStore; the qualifier on
   * injectAppStore ties the field to that binding.
   */
  private final Provider<PreferenceStore> appStoreProvider;

  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  /**
   * Like the other four, held as a provider and asked afresh on each injectMembers call; reuse
   * depends on the binding's scope.
   */
  private final Provider<GetuiPushBusinessManager> pushBusinessManagerProvider;

  private MainActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<PreferenceStore> appStoreProvider,
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<GetuiPushBusinessManager> pushBusinessManagerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appStoreProvider = appStoreProvider;
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
    this.pushBusinessManagerProvider = pushBusinessManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in a fixed order of navigator, session manager, store, data source, push
    // manager. For example, if homeRemoteDataSourceProvider, the fourth, throws, the first three
    // fields are set and homeRemoteDataSource and pushBusinessManager stay as they were.
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppStore(instance, appStoreProvider.get());
    injectHomeRemoteDataSource(instance, homeRemoteDataSourceProvider.get());
    injectPushBusinessManager(instance, pushBusinessManagerProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<PreferenceStore> appStoreProvider,
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<GetuiPushBusinessManager> pushBusinessManagerProvider) {
    // Providers keep the same order as in create; all five types differ, so a swapped argument
    // fails to compile.
    return new MainActivity_MembersInjector(appNavigatorProvider, sessionManagerProvider, appStoreProvider,
        homeRemoteDataSourceProvider, pushBusinessManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.appNavigator")
  public static void injectAppNavigator(MainActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.appStore")
  @AppPreferenceStore
  public static void injectAppStore(MainActivity instance, PreferenceStore appStore) {
    // A direct assignment, so appStore must be non-private and non-final on MainActivity.
    instance.appStore = appStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.homeRemoteDataSource")
  public static void injectHomeRemoteDataSource(MainActivity instance,
      HomeRemoteDataSource homeRemoteDataSource) {
    instance.homeRemoteDataSource = homeRemoteDataSource;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.pushBusinessManager")
  public static void injectPushBusinessManager(MainActivity instance,
      GetuiPushBusinessManager pushBusinessManager) {
    // The last write in injectMembers, made only after all four earlier providers have returned.
    instance.pushBusinessManager = pushBusinessManager;
  }
}
