/*
 * Entry point in the activity component; its single method injects a
 * HomeOfficialRouteRecommendActivity once the component is cast to this type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeOfficialRouteRecommendActivity.class
)
@GeneratedEntryPoint
public interface HomeOfficialRouteRecommendActivity_GeneratedInjector {
  void inject(HomeOfficialRouteRecommendActivity homeOfficialRouteRecommendActivity);
}
