package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineAboutActivity_MembersInjector implements MembersInjector<MineAboutActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private MineAboutActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(MineAboutActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<MineAboutActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new MineAboutActivity_MembersInjector(appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAboutActivity.appNavigator")
  public static void injectAppNavigator(MineAboutActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
