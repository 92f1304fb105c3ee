/*
 * Dagger factory for RoadBookUploadedRouteFallbackStore built from the
 * DevicePreferenceStore-qualified PreferenceStore and Gson. get asks the preference provider first
 * and the Gson provider second, then hands both to newInstance, which invokes the constructor. The
 * factory caches nothing, so each get produces a separate store object even though the scope
 * metadata names Singleton.
 */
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
public final class RoadBookUploadedRouteFallbackStore_Factory implements Factory<RoadBookUploadedRouteFallbackStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private constructor: instances come from create, which passes the two providers straight
   * through.
   */
  private RoadBookUploadedRouteFallbackStore_Factory(
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Gson> gsonProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoadBookUploadedRouteFallbackStore get() {
    return newInstance(preferenceStoreProvider.get(), gsonProvider.get());
  }

  public static RoadBookUploadedRouteFallbackStore_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider, Provider<Gson> gsonProvider) {
    return new RoadBookUploadedRouteFallbackStore_Factory(preferenceStoreProvider, gsonProvider);
  }

  public static RoadBookUploadedRouteFallbackStore newInstance(PreferenceStore preferenceStore,
      Gson gson) {
    return new RoadBookUploadedRouteFallbackStore(preferenceStore, gson);
  }
}
