/*
 * Sets the navigator field of MyJiuYuanRescuerInfoActivity from an AppNavigator provider. create
 * wraps the provider, and injectMembers fetches one value per call and passes it to
 * injectNavigator. Callers that already hold a navigator can call injectNavigator directly.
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
public final class MyJiuYuanRescuerInfoActivity_MembersInjector implements MembersInjector<MyJiuYuanRescuerInfoActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Private; instances come only from create.
   */
  private MyJiuYuanRescuerInfoActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MyJiuYuanRescuerInfoActivity instance) {
    // get is called on every injection, so whether activities share one navigator depends on the
    // provider's binding.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<MyJiuYuanRescuerInfoActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new MyJiuYuanRescuerInfoActivity_MembersInjector(navigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity.navigator")
  public static void injectNavigator(MyJiuYuanRescuerInfoActivity instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
