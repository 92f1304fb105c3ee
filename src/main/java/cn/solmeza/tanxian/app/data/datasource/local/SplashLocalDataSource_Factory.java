/*
 * Dagger factory that builds a SplashLocalDataSource from the DevicePreferenceStore-qualified
 * PreferenceStore provider, with one provider read per get.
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
public final class SplashLocalDataSource_Factory implements Factory<SplashLocalDataSource> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private SplashLocalDataSource_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Each call returns a new SplashLocalDataSource, because this class does not apply the Singleton
   * scope named in the metadata.
   */
  @Override
  public SplashLocalDataSource get() {
    return newInstance(preferenceStoreProvider.get());
  }

  /**
   * The constructor is private, so create is the way to get a factory wrapping the given provider.
   */
  public static SplashLocalDataSource_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new SplashLocalDataSource_Factory(preferenceStoreProvider);
  }

  public static SplashLocalDataSource newInstance(PreferenceStore preferenceStore) {
    return new SplashLocalDataSource(preferenceStore);
  }
}
