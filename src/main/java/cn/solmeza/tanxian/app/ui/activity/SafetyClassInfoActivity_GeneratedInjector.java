/*
 * Hilt entry point in the activity component for SafetyClassInfoActivity. Its method accepts the
 * activity so that the appNavigator field on it can be injected.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SafetyClassInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SafetyClassInfoActivity_GeneratedInjector {
  void injectSafetyClassInfoActivity(SafetyClassInfoActivity safetyClassInfoActivity);
}
