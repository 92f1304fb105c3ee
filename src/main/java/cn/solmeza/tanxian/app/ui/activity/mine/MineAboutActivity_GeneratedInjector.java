/*
 * Entry point for the activity component, marked by @InstallIn(ActivityComponent.class), exposing
 * a method that injects a MineAboutActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineAboutActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineAboutActivity_GeneratedInjector {
    void injectMineAboutActivity(MineAboutActivity mineAboutActivity);
}
