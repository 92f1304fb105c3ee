package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoverNewsActivity_MembersInjector implements MembersInjector<DiscoverNewsActivity> {
  public DiscoverNewsActivity_MembersInjector() {
  }

  /**
   * Left empty: no member of the activity is assigned here.
   */
  @Override
  public void injectMembers(DiscoverNewsActivity instance) {
  }
}
