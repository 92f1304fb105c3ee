package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Does nothing when called: the wearable devices activity gets no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class MineWearableDevicesActivity_MembersInjector implements MembersInjector<MineWearableDevicesActivity> {
  @Override
  public void injectMembers(MineWearableDevicesActivity instance) {
  }
}
