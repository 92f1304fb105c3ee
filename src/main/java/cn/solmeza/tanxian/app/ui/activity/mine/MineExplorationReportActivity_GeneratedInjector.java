/*
 * Entry point installed in ActivityComponent that declares one member-injection method accepting a
 * MineExplorationReportActivity.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineExplorationReportActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineExplorationReportActivity_GeneratedInjector {
    void injectMineExplorationReportActivity(MineExplorationReportActivity mineExplorationReportActivity);
}
