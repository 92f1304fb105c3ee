/*
 * Dagger factory that creates a RoadBookLocalSettingsStore from a DevicePreferenceStore-qualified
 * PreferenceStore and a Gson instance. get reads the store provider, then the Gson provider, and
 * passes both to newInstance. No instance is kept between calls.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the PreferenceStore is qualified; Gson comes from its unqualified binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cn.solmeza.tanxian.app.di.DevicePreferenceStore")
@DaggerGenerated
public final class RoadBookLocalSettingsStore_Factory implements Factory<RoadBookLocalSettingsStore> {
  private final Provider<PreferenceStore> storageProvider;

  private final Provider<Gson> gsonProvider;

  private RoadBookLocalSettingsStore_Factory(Provider<PreferenceStore> storageProvider,
      Provider<Gson> gsonProvider) {
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoadBookLocalSettingsStore get() {
    return newInstance(storageProvider.get(), gsonProvider.get());
  }

  public static RoadBookLocalSettingsStore_Factory create(Provider<PreferenceStore> storageProvider,
      Provider<Gson> gsonProvider) {
    return new RoadBookLocalSettingsStore_Factory(storageProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers that already hold both objects.
   */
  public static RoadBookLocalSettingsStore newInstance(PreferenceStore storage, Gson gson) {
    return new RoadBookLocalSettingsStore(storage, gson);
  }
}
