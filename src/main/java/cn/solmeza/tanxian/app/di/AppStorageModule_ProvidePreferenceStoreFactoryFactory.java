/*
 * Creates the PreferenceStoreFactory that the app, user and device PreferenceStore factories in
 * this package consume. It is built from the application Context through
 * AppStorageModule.providePreferenceStoreFactory. get() resolves the context and the static helper
 * calls the module and rejects null.
 */
package cn.solmeza.tanxian.app.di;

import android.content.Context;
import cn.solmeza.tanxian.baselib.storage.factory.PreferenceStoreFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded for this binding, and the ApplicationContext qualifier applies
 * to the Context input. get() itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppStorageModule_ProvidePreferenceStoreFactoryFactory implements Factory<PreferenceStoreFactory> {
  private final AppStorageModule module;

  /**
   * Yields the Context bound under the ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;

  private AppStorageModule_ProvidePreferenceStoreFactoryFactory(AppStorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStoreFactory get() {
    // The context is resolved on every call and handed straight to the module.
    return providePreferenceStoreFactory(module, contextProvider.get());
  }

  public static AppStorageModule_ProvidePreferenceStoreFactoryFactory create(
      AppStorageModule module, Provider<Context> contextProvider) {
    return new AppStorageModule_ProvidePreferenceStoreFactoryFactory(module, contextProvider);
  }

  public static PreferenceStoreFactory providePreferenceStoreFactory(AppStorageModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null, so the store factories never
    // receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStoreFactory(context));
  }
}
