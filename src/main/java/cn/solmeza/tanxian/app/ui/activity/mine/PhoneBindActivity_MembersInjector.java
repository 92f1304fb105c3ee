/*
 * Dagger-generated injector that writes a phone bind activity's appNavigator from one provider.
 * create stores the provider, and injectMembers fetches and assigns a value on each call.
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
public final class PhoneBindActivity_MembersInjector implements MembersInjector<PhoneBindActivity> {
  /**
   * Resolved at each injection; whether the navigator is shared comes from its binding scope.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private PhoneBindActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(PhoneBindActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<PhoneBindActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new PhoneBindActivity_MembersInjector(appNavigatorProvider);
  }

  /**
   * The static setter writes the field directly, so it can be used without an injector instance.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.PhoneBindActivity.appNavigator")
  public static void injectAppNavigator(PhoneBindActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
