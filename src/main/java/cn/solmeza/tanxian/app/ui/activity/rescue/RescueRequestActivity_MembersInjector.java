/*
 * Sets the navigator field of a RescueRequestActivity. create wraps an AppNavigator provider
 * behind the private constructor, and injectMembers reads that provider once per call and passes
 * the result to the static setter.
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
public final class RescueRequestActivity_MembersInjector implements MembersInjector<RescueRequestActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private RescueRequestActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RescueRequestActivity instance) {
    // A fresh get() runs on each injection, so the navigator instance shared across calls depends
    // on the binding's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<RescueRequestActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new RescueRequestActivity_MembersInjector(navigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity.navigator")
  public static void injectNavigator(RescueRequestActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
