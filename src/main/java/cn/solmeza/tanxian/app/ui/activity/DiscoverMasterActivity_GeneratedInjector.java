/*
 * The activity component implements this interface, and its single method is how the component
 * injects the dependencies of a DiscoverMasterActivity.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverMasterActivity.class
)
@GeneratedEntryPoint
public interface DiscoverMasterActivity_GeneratedInjector {

  void injectDiscoverMasterActivity(DiscoverMasterActivity discoverMasterActivity);
}
