/*
 * Activity-component entry point; its one method injects a HomeAdventureListActivity's fields once
 * an activity component is cast to this type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeAdventureListActivity.class
)
@GeneratedEntryPoint
public interface HomeAdventureListActivity_GeneratedInjector {
  void inject(HomeAdventureListActivity homeAdventureListActivity);
}
