/*
 * Gives a DiscoverNewsActivity its navigator: create() wraps the provider without calling it, and
 * each injectMembers call fetches a value and stores it via the static setter.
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
public final class DiscoverNewsActivity_MembersInjector implements MembersInjector<DiscoverNewsActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private DiscoverNewsActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DiscoverNewsActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<DiscoverNewsActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new DiscoverNewsActivity_MembersInjector(navigatorProvider);
  }

  /**
   * Writes the value exactly as given, null included, so the navigator field must be non-private
   * within this package.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.DiscoverNewsActivity.navigator")
  public static void injectNavigator(DiscoverNewsActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
