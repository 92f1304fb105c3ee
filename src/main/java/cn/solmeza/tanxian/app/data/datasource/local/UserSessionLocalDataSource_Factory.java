/*
 * Dagger factory for UserSessionLocalDataSource, which takes two PreferenceStore objects, with
 * AppPreferenceStore and UserPreferenceStore listed as the qualifiers involved. get reads
 * authStoreProvider before profileStoreProvider and passes the two stores to newInstance in that
 * order. No instance is kept between calls.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "cn.solmeza.tanxian.app.di.AppPreferenceStore",
    "cn.solmeza.tanxian.app.di.UserPreferenceStore"
})
@DaggerGenerated
public final class UserSessionLocalDataSource_Factory implements Factory<UserSessionLocalDataSource> {
  private final Provider<PreferenceStore> authStoreProvider;

  private final Provider<PreferenceStore> profileStoreProvider;

  // Both providers have the same type, so the compiler cannot catch them being swapped. The auth
  // store must stay first and the profile store second everywhere from create to the constructor.
  private UserSessionLocalDataSource_Factory(Provider<PreferenceStore> authStoreProvider,
      Provider<PreferenceStore> profileStoreProvider) {
    this.authStoreProvider = authStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public UserSessionLocalDataSource get() {
    return newInstance(authStoreProvider.get(), profileStoreProvider.get());
  }

  public static UserSessionLocalDataSource_Factory create(
      Provider<PreferenceStore> authStoreProvider, Provider<PreferenceStore> profileStoreProvider) {
    return new UserSessionLocalDataSource_Factory(authStoreProvider, profileStoreProvider);
  }

  public static UserSessionLocalDataSource newInstance(PreferenceStore authStore,
      PreferenceStore profileStore) {
    return new UserSessionLocalDataSource(authStore, profileStore);
  }
}
