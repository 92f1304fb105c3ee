package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoadBookRouteDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RoadBookRouteDetailActivity_GeneratedInjector {
  /**
   * Hilt calls this with the route detail activity to set its injected members from the activity
   * component.
   */
  void injectRoadBookRouteDetailActivity(RoadBookRouteDetailActivity roadBookRouteDetailActivity);
}
