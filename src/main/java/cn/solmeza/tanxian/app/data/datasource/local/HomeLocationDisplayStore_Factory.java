/*
 * Dagger factory that makes a HomeLocationDisplayStore from the DevicePreferenceStore-qualified
 * PreferenceStore provider. get reads the provider once per call and passes the value to
 * newInstance.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cn.solmeza.tanxian.app.di.DevicePreferenceStore")
@DaggerGenerated
public final class HomeLocationDisplayStore_Factory implements Factory<HomeLocationDisplayStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private HomeLocationDisplayStore_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Despite the Singleton scope metadata, each call yields a new store, because the class keeps no
   * cached instance.
   */
  @Override
  public HomeLocationDisplayStore get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static HomeLocationDisplayStore_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new HomeLocationDisplayStore_Factory(preferenceStoreProvider);
  }

  /**
   * Lets a caller that already has the PreferenceStore build the object without a provider.
   */
  public static HomeLocationDisplayStore newInstance(PreferenceStore preferenceStore) {
    return new HomeLocationDisplayStore(preferenceStore);
  }
}
