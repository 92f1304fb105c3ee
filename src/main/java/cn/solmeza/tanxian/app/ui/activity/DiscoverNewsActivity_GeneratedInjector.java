/*
 * This entry point sits in the activity component, which implements it and injects a
 * DiscoverNewsActivity through its one method.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverNewsActivity.class
)
@GeneratedEntryPoint
public interface DiscoverNewsActivity_GeneratedInjector {

  void injectDiscoverNewsActivity(DiscoverNewsActivity discoverNewsActivity);
}
