/*
 * Hilt activity-component entry point for SafetyClassActivity. Its method takes the activity
 * instance so that its appNavigator field can be injected.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SafetyClassActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SafetyClassActivity_GeneratedInjector {
  void injectSafetyClassActivity(SafetyClassActivity safetyClassActivity);
}
