/*
 * Dagger factory for DeviceInfoLocalDataSource that takes the application Context and a
 * PreferenceStore. get reads the Context provider before the store provider and passes both to
 * newInstance, which calls the constructor. create is the public way in, since the constructor is
 * private.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import android.content.Context;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Two qualifiers are listed: ApplicationContext for the Context and DevicePreferenceStore for the
 * store. Neither is checked at run time by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "cn.solmeza.tanxian.app.di.DevicePreferenceStore"
})
@DaggerGenerated
public final class DeviceInfoLocalDataSource_Factory implements Factory<DeviceInfoLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private DeviceInfoLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DeviceInfoLocalDataSource get() {
    return newInstance(contextProvider.get(), preferenceStoreProvider.get());
  }

  public static DeviceInfoLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DeviceInfoLocalDataSource_Factory(contextProvider, preferenceStoreProvider);
  }

  public static DeviceInfoLocalDataSource newInstance(Context context,
      PreferenceStore preferenceStore) {
    return new DeviceInfoLocalDataSource(context, preferenceStore);
  }
}
