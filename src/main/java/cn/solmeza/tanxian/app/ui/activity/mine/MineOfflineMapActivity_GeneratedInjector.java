/*
 * Hilt entry point bound to the offline map activity within the activity component. It declares no
 * inject method.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MineOfflineMapActivity.class
)
@GeneratedEntryPoint
public interface MineOfflineMapActivity_GeneratedInjector {
}
