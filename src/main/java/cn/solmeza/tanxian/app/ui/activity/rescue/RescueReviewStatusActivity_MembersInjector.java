/*
 * Sets the appNavigator field of a RescueReviewStatusActivity. create wraps an AppNavigator
 * provider, since the constructor is private. injectMembers reads one value from that provider and
 * passes it to the static setter.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RescueReviewStatusActivity_MembersInjector implements MembersInjector<RescueReviewStatusActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private RescueReviewStatusActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(RescueReviewStatusActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<RescueReviewStatusActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new RescueReviewStatusActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.RescueReviewStatusActivity.appNavigator")
  public static void injectAppNavigator(RescueReviewStatusActivity instance,
      AppNavigator appNavigator) {
    // The assignment has no null check, and calling this again simply overwrites the field with
    // the newer navigator.
    instance.appNavigator = appNavigator;
  }
}
