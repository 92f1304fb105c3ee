/*
 * An entry point for the activity component: the component implements this interface and uses its
 * one method to inject a DiscoverContentActivity handed to it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverContentActivity.class
)
@GeneratedEntryPoint
public interface DiscoverContentActivity_GeneratedInjector {

  void injectDiscoverContentActivity(DiscoverContentActivity discoverContentActivity);
}
