/*
 * The activity component implements this entry point, and its one method is how that component
 * injects the fields of a CommunityPublishActivity it is handed.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CommunityPublishActivity.class
)
@GeneratedEntryPoint
public interface CommunityPublishActivity_GeneratedInjector {

  void injectCommunityPublishActivity(CommunityPublishActivity communityPublishActivity);
}
