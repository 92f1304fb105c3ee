/*
 * Dagger factory that builds an AppTokenLocalDataSource from a single PreferenceStore provider. It
 * reads the provider once per get and hands the value to newInstance.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The listed AppPreferenceStore qualifier records which PreferenceStore binding feeds the
 * provider. The Singleton scope is not enforced here, since every get builds a new instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class AppTokenLocalDataSource_Factory implements Factory<AppTokenLocalDataSource> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private AppTokenLocalDataSource_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public AppTokenLocalDataSource get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static AppTokenLocalDataSource_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new AppTokenLocalDataSource_Factory(preferenceStoreProvider);
  }

  public static AppTokenLocalDataSource newInstance(PreferenceStore preferenceStore) {
    return new AppTokenLocalDataSource(preferenceStore);
  }
}
