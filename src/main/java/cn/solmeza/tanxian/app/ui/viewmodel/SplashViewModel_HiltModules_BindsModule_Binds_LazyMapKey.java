/*
 * Holds the fully qualified class name used as the lazy map key for the SplashViewModel binding;
 * the typed field keeps that type from being stripped by shrinking.
 */
package cn.solmeza.tanxian.app.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cn.solmeza.tanxian.app.ui.viewmodel.SplashViewModel";

  @KeepFieldType
  SplashViewModel keepFieldType;
}
