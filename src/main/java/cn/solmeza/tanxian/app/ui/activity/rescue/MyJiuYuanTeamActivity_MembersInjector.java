/*
 * Fills MyJiuYuanTeamActivity's navigator field from an AppNavigator provider. create wraps the
 * provider, and injectMembers takes one value per call and hands it to injectNavigator. That
 * static method can also be called directly with a navigator the caller already holds.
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
public final class MyJiuYuanTeamActivity_MembersInjector implements MembersInjector<MyJiuYuanTeamActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Private; create is the only way to build an instance.
   */
  private MyJiuYuanTeamActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MyJiuYuanTeamActivity instance) {
    // Each injection calls get again, so whether instances are shared depends on the provider's
    // binding.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<MyJiuYuanTeamActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new MyJiuYuanTeamActivity_MembersInjector(navigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity.navigator")
  public static void injectNavigator(MyJiuYuanTeamActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
