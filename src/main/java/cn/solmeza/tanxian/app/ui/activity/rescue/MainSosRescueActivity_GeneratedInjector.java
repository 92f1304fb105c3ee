/*
 * Entry point installed in the activity component; Hilt_MainSosRescueActivity$1 casts the
 * component to it and calls inject once per activity.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSosRescueActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainSosRescueActivity_GeneratedInjector {
  void inject(MainSosRescueActivity mainSosRescueActivity);
}
