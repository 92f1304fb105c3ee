package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Does nothing when called: the heart monitoring activity gets no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class MineHeartMonitoringActivity_MembersInjector implements MembersInjector<MineHeartMonitoringActivity> {
  @Override
  public void injectMembers(MineHeartMonitoringActivity instance) {
  }
}
