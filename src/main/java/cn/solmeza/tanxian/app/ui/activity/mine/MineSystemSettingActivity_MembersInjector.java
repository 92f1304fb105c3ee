package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Does nothing when called: the settings activity gets no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class MineSystemSettingActivity_MembersInjector implements MembersInjector<MineSystemSettingActivity> {
  @Override
  public void injectMembers(MineSystemSettingActivity instance) {
  }
}
