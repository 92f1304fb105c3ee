/*
 * Produces the PreferenceStore bound under the DevicePreferenceStore qualifier, via
 * AppStorageModule.provideDevicePreferenceStore. It takes the same PreferenceStoreFactory input as
 * the app and user stores, and only the qualifier and module method differ.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.storage.factory.PreferenceStoreFactory;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Injection sites must request the DevicePreferenceStore qualifier to receive this store instead
 * of the app or user one. No scope is recorded.
 */
@ScopeMetadata
@QualifierMetadata("cn.solmeza.tanxian.app.di.DevicePreferenceStore")
@DaggerGenerated
public final class AppStorageModule_ProvideDevicePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AppStorageModule module;

  /**
   * Provider of the PreferenceStoreFactory, looked up lazily inside get().
   */
  private final Provider<PreferenceStoreFactory> factoryProvider;

  private AppStorageModule_ProvideDevicePreferenceStoreFactory(AppStorageModule module,
      Provider<PreferenceStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PreferenceStore get() {
    // Each call resolves the factory and asks the module for the device store again.
    return provideDevicePreferenceStore(module, factoryProvider.get());
  }

  public static AppStorageModule_ProvideDevicePreferenceStoreFactory create(AppStorageModule module,
      Provider<PreferenceStoreFactory> factoryProvider) {
    return new AppStorageModule_ProvideDevicePreferenceStoreFactory(module, factoryProvider);
  }

  public static PreferenceStore provideDevicePreferenceStore(AppStorageModule instance,
      PreferenceStoreFactory factory) {
    // A null store from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePreferenceStore(factory));
  }
}
