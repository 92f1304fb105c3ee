package cn.solmeza.tanxian.app.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always supplies Boolean.TRUE, whatever the state.
    return Boolean.TRUE;
  }

  /**
   * InstanceHolder is empty and get() does not use it.
   */
  public static final class InstanceHolder {
  }
}
