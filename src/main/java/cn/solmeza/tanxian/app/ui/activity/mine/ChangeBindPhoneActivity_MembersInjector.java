/*
 * Dagger members injector for ChangeBindPhoneActivity. create wraps an AppNavigator provider, and
 * each injectMembers call takes an instance from that provider and writes it into the activity's
 * appNavigator field through injectAppNavigator. The static setter can also be called directly
 * with a navigator that is already built.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChangeBindPhoneActivity_MembersInjector implements MembersInjector<ChangeBindPhoneActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private ChangeBindPhoneActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(ChangeBindPhoneActivity instance) {
    // get() is called on every injection. Whether it returns a shared instance depends on how the
    // provider is bound.
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<ChangeBindPhoneActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new ChangeBindPhoneActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.ChangeBindPhoneActivity.appNavigator")
  public static void injectAppNavigator(ChangeBindPhoneActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
