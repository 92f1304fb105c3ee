package cn.solmeza.tanxian.app.data.datasource.local;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cn.solmeza.tanxian.app.di.DevicePreferenceStore")
@DaggerGenerated
public final class RoadBookLocalSettingsStore_Factory implements Factory<RoadBookLocalSettingsStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Gson> gsonProvider;

  private RoadBookLocalSettingsStore_Factory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Gson> gsonProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoadBookLocalSettingsStore get() {
    return newInstance(preferenceStoreProvider.get(), gsonProvider.get());
  }

  public static RoadBookLocalSettingsStore_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Gson> gsonProvider) {
    return new RoadBookLocalSettingsStore_Factory(preferenceStoreProvider, gsonProvider);
  }

  public static RoadBookLocalSettingsStore newInstance(PreferenceStore preferenceStore, Gson gson) {
    return new RoadBookLocalSettingsStore(preferenceStore, gson);
  }
}
