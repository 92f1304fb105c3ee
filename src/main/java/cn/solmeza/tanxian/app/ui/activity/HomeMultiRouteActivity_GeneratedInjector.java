/*
 * Activity-component entry point whose one method injects a HomeMultiRouteActivity, reached by
 * casting the component to this interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeMultiRouteActivity.class
)
@GeneratedEntryPoint
public interface HomeMultiRouteActivity_GeneratedInjector {
  void inject(HomeMultiRouteActivity homeMultiRouteActivity);
}
