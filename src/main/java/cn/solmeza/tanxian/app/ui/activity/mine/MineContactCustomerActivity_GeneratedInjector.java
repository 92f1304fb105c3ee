/*
 * Entry point installed in ActivityComponent for MineContactCustomerActivity that declares no
 * methods, so it adds no injection method to the component.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MineContactCustomerActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MineContactCustomerActivity_GeneratedInjector {
}
