/*
 * Entry point installed in ActivityComponent that declares a single method taking a
 * MineAccountCancellationActivity for member injection.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineAccountCancellationActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineAccountCancellationActivity_GeneratedInjector {
    void injectMineAccountCancellationActivity(MineAccountCancellationActivity mineAccountCancellationActivity);
}
