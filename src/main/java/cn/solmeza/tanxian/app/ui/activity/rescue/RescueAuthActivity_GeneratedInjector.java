/*
 * Declares the Hilt entry point an activity-level component implements, letting that component
 * fill a RescueAuthActivity's fields through inject.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RescueAuthActivity.class
)
public interface RescueAuthActivity_GeneratedInjector {
  void inject(RescueAuthActivity rescueAuthActivity);
}
