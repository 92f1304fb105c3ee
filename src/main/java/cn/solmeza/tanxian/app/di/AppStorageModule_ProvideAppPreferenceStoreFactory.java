package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for one of three PreferenceStore bindings. The app, device and user stores share
 * this type, so the type alone does not pick between them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStorageModule_ProvideAppPreferenceStoreFactory implements Factory<PreferenceStore> {
  @Override
  public PreferenceStore get() {
    throw null;
  }
}
