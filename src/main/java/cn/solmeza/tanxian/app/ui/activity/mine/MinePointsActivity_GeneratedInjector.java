/*
 * Hilt entry point in the activity component. Its inject method lets the generated component fill
 * a points activity's injected navigator field.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MinePointsActivity.class
)
@GeneratedEntryPoint
public interface MinePointsActivity_GeneratedInjector {
  void inject(MinePointsActivity minePointsActivity);
}
