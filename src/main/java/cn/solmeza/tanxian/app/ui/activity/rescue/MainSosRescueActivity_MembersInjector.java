/*
 * Members injector for MainSosRescueActivity; injectMembers has an empty body, so applying it
 * leaves the activity unchanged.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainSosRescueActivity_MembersInjector implements MembersInjector<MainSosRescueActivity> {
  @Override
  public void injectMembers(MainSosRescueActivity instance) {
  }
}
