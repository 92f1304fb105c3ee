/*
 * Installs an entry-point interface for RescuerAgreementListActivity in the activity component; it
 * declares no methods at all.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RescuerAgreementListActivity.class
)
public interface RescuerAgreementListActivity_GeneratedInjector {
}
