/*
 * Injects a Gson instance, a preference store, a repository and a navigator into a
 * CommunitySearchActivity. create() builds the injector around four providers. injectMembers reads
 * each provider once per call and passes the value to a static setter that writes the activity's
 * field.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.repository.DiscoverRepository;
import cn.solmeza.tanxian.app.di.AppPreferenceStore;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier named here means one of the injected PreferenceStore values is requested under
 * AppPreferenceStore rather than as an unqualified PreferenceStore.
 */
@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class CommunitySearchActivity_MembersInjector implements MembersInjector<CommunitySearchActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceStore> appStoreProvider;

  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private CommunitySearchActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> appStoreProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.gsonProvider = gsonProvider;
    this.appStoreProvider = appStoreProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Fields are filled in constructor order, with Gson first and the navigator last; a provider
   * that throws leaves the fields after it untouched.
   */
  @Override
  public void injectMembers(CommunitySearchActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectAppStore(instance, appStoreProvider.get());
    injectDiscoverRepository(instance, discoverRepositoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private; the providers are stored
   * here, not invoked.
   */
  public static MembersInjector<CommunitySearchActivity> create(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> appStoreProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new CommunitySearchActivity_MembersInjector(gsonProvider, appStoreProvider, discoverRepositoryProvider, appNavigatorProvider);
  }

  /**
   * Like every setter here, it assigns the field directly without checks, so the field must not be
   * private.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity.gson")
  public static void injectGson(CommunitySearchActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The AppPreferenceStore annotation on this setter ties the appStore field to the qualified
   * PreferenceStore binding, so that is the binding the graph resolves for this field.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity.appStore")
  @AppPreferenceStore
  public static void injectAppStore(CommunitySearchActivity instance, PreferenceStore appStore) {
    instance.appStore = appStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity.discoverRepository")
  public static void injectDiscoverRepository(CommunitySearchActivity instance,
      DiscoverRepository discoverRepository) {
    instance.discoverRepository = discoverRepository;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity.appNavigator")
  public static void injectAppNavigator(CommunitySearchActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
