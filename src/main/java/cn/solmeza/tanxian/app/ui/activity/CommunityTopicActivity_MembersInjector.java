package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommunityTopicActivity_MembersInjector implements MembersInjector<CommunityTopicActivity> {
  public CommunityTopicActivity_MembersInjector() {
  }

  /**
   * Empty, so injecting twice or never makes no difference to the activity.
   */
  @Override
  public void injectMembers(CommunityTopicActivity instance) {
  }
}
