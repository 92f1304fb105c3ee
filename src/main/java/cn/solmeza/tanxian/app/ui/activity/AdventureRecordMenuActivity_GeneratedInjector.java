/*
 * Declares no methods and is installed in the activity component, so that component also has this
 * interface's type, which the activity's context listener casts to.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AdventureRecordMenuActivity.class
)
@GeneratedEntryPoint
public interface AdventureRecordMenuActivity_GeneratedInjector {
}
