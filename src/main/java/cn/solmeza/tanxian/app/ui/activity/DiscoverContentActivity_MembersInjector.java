package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoverContentActivity_MembersInjector implements MembersInjector<DiscoverContentActivity> {
  public DiscoverContentActivity_MembersInjector() {
  }

  /**
   * No-op body; nothing on the activity is read or written.
   */
  @Override
  public void injectMembers(DiscoverContentActivity instance) {
  }
}
