/*
 * Installed in the activity component, this entry point gives the component the method it calls to
 * inject a DiscoverSafetyGuideActivity, reached by casting the component to it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = DiscoverSafetyGuideActivity.class
)
@GeneratedEntryPoint
public interface DiscoverSafetyGuideActivity_GeneratedInjector {

  void injectDiscoverSafetyGuideActivity(
      DiscoverSafetyGuideActivity discoverSafetyGuideActivity);
}
