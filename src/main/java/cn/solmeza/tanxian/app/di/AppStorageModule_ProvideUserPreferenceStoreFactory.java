package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for one of three PreferenceStore bindings. It shares its type with the app and
 * device stores.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStorageModule_ProvideUserPreferenceStoreFactory implements Factory<PreferenceStore> {
  @Override
  public PreferenceStore get() {
    throw null;
  }
}
