package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector for SafetyClassActivity, the type Dagger uses to fill injected members.
 */
@QualifierMetadata
@DaggerGenerated
public final class SafetyClassActivity_MembersInjector implements MembersInjector<SafetyClassActivity> {
  /**
   * Members are set through the component's SafetyClassActivity_GeneratedInjector; nothing is set here.
   */
  @Override
  public void injectMembers(SafetyClassActivity instance) {
  }
}
