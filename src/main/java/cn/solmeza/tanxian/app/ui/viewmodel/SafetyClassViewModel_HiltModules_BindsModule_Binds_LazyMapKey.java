/*
 * Holds the class-name string that the lazy map key of SafetyClassViewModel's binding stands for,
 * plus a typed field that keeps SafetyClassViewModel referenced.
 */
package cn.solmeza.tanxian.app.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SafetyClassViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassViewModel";

  @KeepFieldType
  SafetyClassViewModel keepFieldType;
}
