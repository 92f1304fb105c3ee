/*
 * Empty entry point in the activity component, present so the component can be cast to this type
 * when the activity's context becomes available.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverNewsDetailActivity.class
)
@GeneratedEntryPoint
public interface DiscoverNewsDetailActivity_GeneratedInjector {
}
