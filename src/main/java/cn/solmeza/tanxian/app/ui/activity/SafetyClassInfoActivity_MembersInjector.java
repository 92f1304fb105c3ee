package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for SafetyClassInfoActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class SafetyClassInfoActivity_MembersInjector implements MembersInjector<SafetyClassInfoActivity> {
  /**
   * Members are set through the component's SafetyClassInfoActivity_GeneratedInjector; nothing is set here.
   */
  @Override
  public void injectMembers(SafetyClassInfoActivity instance) {
  }
}
