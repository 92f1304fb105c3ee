/*
 * Entry point installed in the activity component; Hilt_MyJiuYuanRescuerInfoActivity$1 casts the
 * component to this interface and calls inject once per activity.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyJiuYuanRescuerInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyJiuYuanRescuerInfoActivity_GeneratedInjector {
  void inject(MyJiuYuanRescuerInfoActivity myJiuYuanRescuerInfoActivity);
}
