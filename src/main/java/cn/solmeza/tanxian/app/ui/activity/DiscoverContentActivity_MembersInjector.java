/*
 * Injects one AppNavigator into a DiscoverContentActivity. The private constructor is reached only
 * through create(), and each injectMembers call asks the provider again before writing the field.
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
public final class DiscoverContentActivity_MembersInjector implements MembersInjector<DiscoverContentActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private DiscoverContentActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DiscoverContentActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<DiscoverContentActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new DiscoverContentActivity_MembersInjector(navigatorProvider);
  }

  /**
   * Assigns the field directly and without a null check, so the navigator field must be visible in
   * this package.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity.navigator")
  public static void injectNavigator(DiscoverContentActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
