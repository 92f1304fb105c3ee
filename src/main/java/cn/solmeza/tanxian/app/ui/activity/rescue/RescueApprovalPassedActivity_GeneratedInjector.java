/*
 * Declares the Hilt entry point an activity-level component implements, so that component can be
 * handed a RescueApprovalPassedActivity and fill its fields through inject.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RescueApprovalPassedActivity.class
)
public interface RescueApprovalPassedActivity_GeneratedInjector {
  void inject(RescueApprovalPassedActivity rescueApprovalPassedActivity);
}
