/*
 * Activity-component entry point whose single method lets the component inject a
 * HomeSearchPoiActivity after a cast to this interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeSearchPoiActivity.class
)
@GeneratedEntryPoint
public interface HomeSearchPoiActivity_GeneratedInjector {
  void inject(HomeSearchPoiActivity homeSearchPoiActivity);
}
