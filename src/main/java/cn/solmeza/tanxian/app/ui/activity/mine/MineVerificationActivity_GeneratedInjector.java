/*
 * Hilt entry point tied to the verification activity and installed in the activity component. It
 * declares no inject method.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MineVerificationActivity.class
)
@GeneratedEntryPoint
public interface MineVerificationActivity_GeneratedInjector {
}
