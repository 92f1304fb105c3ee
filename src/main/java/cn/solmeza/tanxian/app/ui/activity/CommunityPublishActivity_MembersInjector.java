package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommunityPublishActivity_MembersInjector implements MembersInjector<CommunityPublishActivity> {
  public CommunityPublishActivity_MembersInjector() {
  }

  /**
   * Does nothing; a null instance is never dereferenced here either.
   */
  @Override
  public void injectMembers(CommunityPublishActivity instance) {
  }
}
