/*
 * Declares the Hilt entry point an activity-level component implements, giving it an inject method
 * that fills a RescueReviewStatusActivity's fields.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RescueReviewStatusActivity.class
)
public interface RescueReviewStatusActivity_GeneratedInjector {
  void inject(RescueReviewStatusActivity rescueReviewStatusActivity);
}
