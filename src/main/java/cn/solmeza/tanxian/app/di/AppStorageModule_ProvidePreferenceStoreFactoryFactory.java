package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.storage.factory.PreferenceStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PreferenceStoreFactory. This is a different type from the PreferenceStore
 * that the neighbouring storage factories return.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStorageModule_ProvidePreferenceStoreFactoryFactory implements Factory<PreferenceStoreFactory> {
  @Override
  public PreferenceStoreFactory get() {
    throw null;
  }
}
