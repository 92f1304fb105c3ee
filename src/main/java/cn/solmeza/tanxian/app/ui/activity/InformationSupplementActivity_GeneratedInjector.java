/*
 * Entry point installed in the activity component for InformationSupplementActivity; it declares
 * no methods, so a component cast to it offers no injection call.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InformationSupplementActivity.class
)
@GeneratedEntryPoint
public interface InformationSupplementActivity_GeneratedInjector {
}
