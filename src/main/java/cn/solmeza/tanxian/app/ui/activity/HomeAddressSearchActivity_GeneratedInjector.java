/*
 * Entry point installed in the activity component; its single method lets the component inject a
 * HomeAddressSearchActivity's fields once the component is cast to this type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeAddressSearchActivity.class
)
@GeneratedEntryPoint
public interface HomeAddressSearchActivity_GeneratedInjector {
  void inject(HomeAddressSearchActivity homeAddressSearchActivity);
}
