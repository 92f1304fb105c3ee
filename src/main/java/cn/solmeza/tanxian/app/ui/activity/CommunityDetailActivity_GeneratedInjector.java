/*
 * Installed in the activity component, this interface adds the single method the component uses to
 * fill a CommunityDetailActivity's injected fields, reached by casting the component.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CommunityDetailActivity.class
)
@GeneratedEntryPoint
public interface CommunityDetailActivity_GeneratedInjector {

  void injectCommunityDetailActivity(CommunityDetailActivity communityDetailActivity);
}
