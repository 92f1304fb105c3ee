package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider;

  public MessageDetailActivity_MembersInjector(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider) {
    return new MessageDetailActivity_MembersInjector(appNavigatorProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity.appNavigator")
  public static void injectAppNavigator(MessageDetailActivity instance, cn.solmeza.tanxian.app.router.AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
