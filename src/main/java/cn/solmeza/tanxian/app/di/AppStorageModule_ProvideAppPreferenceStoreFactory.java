/*
 * Produces the PreferenceStore bound under the AppPreferenceStore qualifier, built by
 * AppStorageModule.provideAppPreferenceStore from a PreferenceStoreFactory. The user and device
 * stores in this package also come from a PreferenceStoreFactory and differ only in qualifier and
 * module method.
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
 * The AppPreferenceStore qualifier keeps this binding apart from the other PreferenceStore
 * bindings. With no scope recorded, each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class AppStorageModule_ProvideAppPreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AppStorageModule module;

  /**
   * The PreferenceStoreFactory is resolved on each get(). That binding is marked Singleton in its
   * own factory.
   */
  private final Provider<PreferenceStoreFactory> factoryProvider;

  private AppStorageModule_ProvideAppPreferenceStoreFactory(AppStorageModule module,
      Provider<PreferenceStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PreferenceStore get() {
    // The factory is fetched first and passed to the module, which chooses the store.
    return provideAppPreferenceStore(module, factoryProvider.get());
  }

  public static AppStorageModule_ProvideAppPreferenceStoreFactory create(AppStorageModule module,
      Provider<PreferenceStoreFactory> factoryProvider) {
    return new AppStorageModule_ProvideAppPreferenceStoreFactory(module, factoryProvider);
  }

  public static PreferenceStore provideAppPreferenceStore(AppStorageModule instance,
      PreferenceStoreFactory factory) {
    // Throws a NullPointerException if the module returns no store.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferenceStore(factory));
  }
}
