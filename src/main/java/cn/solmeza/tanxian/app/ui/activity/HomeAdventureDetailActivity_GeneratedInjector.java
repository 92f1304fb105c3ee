/*
 * Entry point in the activity component whose single method lets the component inject a
 * HomeAdventureDetailActivity; callers cast the component to this interface to reach it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeAdventureDetailActivity.class
)
@GeneratedEntryPoint
public interface HomeAdventureDetailActivity_GeneratedInjector {
  void inject(HomeAdventureDetailActivity homeAdventureDetailActivity);
}
