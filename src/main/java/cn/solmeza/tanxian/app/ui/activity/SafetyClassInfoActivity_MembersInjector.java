/*
 * Dagger members injector for SafetyClassInfoActivity. It holds one AppNavigator provider, and
 * injectMembers writes the provided navigator into the activity's appNavigator field. The static
 * setter does that same single assignment.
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
public final class SafetyClassInfoActivity_MembersInjector implements MembersInjector<SafetyClassInfoActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private SafetyClassInfoActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(SafetyClassInfoActivity instance) {
    // Each call fetches the navigator from the provider again rather than caching it in this
    // injector.
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<SafetyClassInfoActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new SafetyClassInfoActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity.appNavigator")
  public static void injectAppNavigator(SafetyClassInfoActivity instance,
      AppNavigator appNavigator) {
    // The assignment reaches the field directly, so the field must be visible from this package.
    instance.appNavigator = appNavigator;
  }
}
