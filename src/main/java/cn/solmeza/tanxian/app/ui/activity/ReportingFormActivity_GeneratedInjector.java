/*
 * Hilt entry point for ReportingFormActivity in ActivityComponent. It declares no inject method,
 * so no fields are injected through this interface.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportingFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportingFormActivity_GeneratedInjector {
}
