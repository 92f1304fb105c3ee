/*
 * Dagger members injector for SafetyClassActivity. It holds one AppNavigator provider, and on
 * injectMembers it assigns the provided navigator to the activity's appNavigator field. The static
 * setter performs that same single assignment.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SafetyClassActivity_MembersInjector implements MembersInjector<SafetyClassActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private SafetyClassActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(SafetyClassActivity instance) {
    // The provider is asked on every call, so each injection of an activity uses whatever the
    // provider returns at that moment.
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<SafetyClassActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    // The constructor is private, so this factory is the only way to create the injector.
    return new SafetyClassActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SafetyClassActivity.appNavigator")
  public static void injectAppNavigator(SafetyClassActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
