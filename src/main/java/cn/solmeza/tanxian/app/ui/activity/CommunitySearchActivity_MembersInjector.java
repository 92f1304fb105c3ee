package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommunitySearchActivity_MembersInjector implements MembersInjector<CommunitySearchActivity> {
  public CommunitySearchActivity_MembersInjector() {
  }

  /**
   * No-op: the activity's fields keep whatever values they already had.
   */
  @Override
  public void injectMembers(CommunitySearchActivity instance) {
  }
}
