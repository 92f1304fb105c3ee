/*
 * Entry point installed in ActivityComponent whose one method receives a MineAuthActivity for
 * member injection.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineAuthActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineAuthActivity_GeneratedInjector {
    void injectMineAuthActivity(MineAuthActivity mineAuthActivity);
}
