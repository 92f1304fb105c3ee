/*
 * Installed in the activity component, this entry point's single method is the route by which the
 * component injects a CommunityTopicActivity.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CommunityTopicActivity.class
)
@GeneratedEntryPoint
public interface CommunityTopicActivity_GeneratedInjector {

  void injectCommunityTopicActivity(CommunityTopicActivity communityTopicActivity);
}
