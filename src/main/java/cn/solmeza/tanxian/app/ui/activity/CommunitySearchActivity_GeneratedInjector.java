/*
 * This entry point is installed in the activity component; through its one method the component
 * fills the injected fields of a CommunitySearchActivity passed to it.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CommunitySearchActivity.class
)
@GeneratedEntryPoint
public interface CommunitySearchActivity_GeneratedInjector {

  void injectCommunitySearchActivity(CommunitySearchActivity communitySearchActivity);
}
