/*
 * Dagger members injector for MessageDetailActivity with a single dependency. create wraps an
 * AppNavigator provider; injectMembers takes a navigator from it on each call and the static
 * setter assigns appNavigator.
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
public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  /**
   * Queried on every injection rather than once, so whether the navigator is shared depends on its
   * binding's scope.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private MessageDetailActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new MessageDetailActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity.appNavigator")
  public static void injectAppNavigator(MessageDetailActivity instance, AppNavigator appNavigator) {
    // Plain field write; appNavigator must be visible in this package and not final.
    instance.appNavigator = appNavigator;
  }
}
