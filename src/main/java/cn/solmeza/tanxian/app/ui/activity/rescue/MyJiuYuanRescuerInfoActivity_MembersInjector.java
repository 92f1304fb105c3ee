package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyJiuYuanRescuerInfoActivity_MembersInjector implements MembersInjector<MyJiuYuanRescuerInfoActivity> {
  /**
   * Empty: there are no fields to inject, so even a null instance is accepted.
   */
  @Override
  public void injectMembers(MyJiuYuanRescuerInfoActivity instance) {
  }
}
