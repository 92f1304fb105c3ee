package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Does nothing when called: no members are set on the instance.
 */
@DaggerGenerated
@QualifierMetadata
public final class MinePointsActivity_MembersInjector implements MembersInjector<MinePointsActivity> {
  @Override
  public void injectMembers(MinePointsActivity instance) {
  }
}
