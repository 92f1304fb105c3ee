package cn.solmeza.tanxian.app.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Its single constant KEY is 0; the class carries no other state.
   */
  public static final int KEY = 0;
}
