/*
 * Hilt entry point installed in the activity component. The generated component implements inject,
 * so a heart monitoring activity can have its injected fields filled.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MineHeartMonitoringActivity.class
)
@GeneratedEntryPoint
public interface MineHeartMonitoringActivity_GeneratedInjector {
  void inject(MineHeartMonitoringActivity mineHeartMonitoringActivity);
}
