/*
 * Adds nothing to inject, but installing it in the activity component makes the component castable
 * to this type when the activity's context listener checks it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AuthenticationSuccessfulActivity.class
)
@GeneratedEntryPoint
public interface AuthenticationSuccessfulActivity_GeneratedInjector {
}
