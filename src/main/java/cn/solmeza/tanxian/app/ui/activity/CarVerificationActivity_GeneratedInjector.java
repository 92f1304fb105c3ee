/*
 * An empty interface installed in the activity component, so the component implements it and the
 * activity's context listener can cast the component to it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CarVerificationActivity.class
)
@GeneratedEntryPoint
public interface CarVerificationActivity_GeneratedInjector {
}
