/*
 * Carries no injection methods; installing it in the activity component gives the component this
 * type, which the detail activity's listener checks by casting.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CarVerificationDetailActivity.class
)
@GeneratedEntryPoint
public interface CarVerificationDetailActivity_GeneratedInjector {
}
