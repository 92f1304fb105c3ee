/*
 * Supplies KeyModule's key-set entry for SafetyClassViewModel as a Dagger Factory: get() and the
 * static provide() both forward to KeyModule.provide(), which returns true.
 */
package cn.solmeza.tanxian.app.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SafetyClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static SafetyClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SafetyClassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first use of create(), so one shared stateless instance is
   * built lazily and without locking.
   */
  public static final class InstanceHolder {
    static final SafetyClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafetyClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
