/*
 * Hilt entry point in the activity component. Its inject method lets the generated component fill
 * a wearable devices activity's store and SDK manager fields.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MineWearableDevicesActivity.class
)
@GeneratedEntryPoint
public interface MineWearableDevicesActivity_GeneratedInjector {
  void inject(MineWearableDevicesActivity mineWearableDevicesActivity);
}
