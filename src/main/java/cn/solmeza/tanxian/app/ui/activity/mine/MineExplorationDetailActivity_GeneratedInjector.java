/*
 * Entry point installed in ActivityComponent for MineExplorationDetailActivity with an empty body,
 * so the component gains no method for it.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineExplorationDetailActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineExplorationDetailActivity_GeneratedInjector {
}
