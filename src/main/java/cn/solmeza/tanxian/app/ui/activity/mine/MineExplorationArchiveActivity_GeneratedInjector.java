/*
 * Entry point installed in ActivityComponent that declares one method taking a
 * MineExplorationArchiveActivity so its members can be injected.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineExplorationArchiveActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineExplorationArchiveActivity_GeneratedInjector {
    void injectMineExplorationArchiveActivity(MineExplorationArchiveActivity mineExplorationArchiveActivity);
}
