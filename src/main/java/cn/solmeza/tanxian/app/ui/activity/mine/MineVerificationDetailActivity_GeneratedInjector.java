/*
 * Hilt entry point for the verification detail activity, installed in the activity component. It
 * declares no methods of its own.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
  topLevelClass = MineVerificationDetailActivity.class
)
@GeneratedEntryPoint
public interface MineVerificationDetailActivity_GeneratedInjector {
}
