package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommunityDetailActivity_MembersInjector implements MembersInjector<CommunityDetailActivity> {
  public CommunityDetailActivity_MembersInjector() {
  }

  /**
   * Empty body: calling this leaves every field of the activity as it was.
   */
  @Override
  public void injectMembers(CommunityDetailActivity instance) {
  }
}
