/*
 * An empty entry point in the activity component whose only job is to give the component a type
 * that the activity's context listener can cast it to.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AuthenticationFailureActivity.class
)
@GeneratedEntryPoint
public interface AuthenticationFailureActivity_GeneratedInjector {
}
