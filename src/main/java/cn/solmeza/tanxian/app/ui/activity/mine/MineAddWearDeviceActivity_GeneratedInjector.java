/*
 * Entry point installed in ActivityComponent that declares one member-injection method taking a
 * MineAddWearDeviceActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineAddWearDeviceActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineAddWearDeviceActivity_GeneratedInjector {
    void injectMineAddWearDeviceActivity(MineAddWearDeviceActivity mineAddWearDeviceActivity);
}
