package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Does nothing when called: the activity gets no injected members from this injector.
 */
@DaggerGenerated
@QualifierMetadata
public final class MineExplorationReportActivity_MembersInjector implements MembersInjector<MineExplorationReportActivity> {
  @Override
  public void injectMembers(MineExplorationReportActivity instance) {
  }
}
