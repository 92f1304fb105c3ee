package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiscoverMasterActivity_MembersInjector implements MembersInjector<DiscoverMasterActivity> {
  public DiscoverMasterActivity_MembersInjector() {
  }

  /**
   * Empty, so calling it with any instance, including null, has no effect.
   */
  @Override
  public void injectMembers(DiscoverMasterActivity instance) {
  }
}
