package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoverSafetyGuideActivity_MembersInjector implements MembersInjector<DiscoverSafetyGuideActivity> {
  public DiscoverSafetyGuideActivity_MembersInjector() {
  }

  /**
   * No-op: the activity's members are left exactly as they were.
   */
  @Override
  public void injectMembers(DiscoverSafetyGuideActivity instance) {
  }
}
