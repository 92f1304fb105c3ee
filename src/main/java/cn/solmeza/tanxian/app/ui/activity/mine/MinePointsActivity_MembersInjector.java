/*
 * Dagger-generated injector that sets a points activity's navigator from a single provider.
 * injectMembers fetches one value per call and writes it through the static setter.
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
public final class MinePointsActivity_MembersInjector implements MembersInjector<MinePointsActivity> {
  /**
   * The provider is held, so each injection fetches the navigator at that moment; the binding's
   * scope decides whether the instance is shared.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private MinePointsActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MinePointsActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<MinePointsActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new MinePointsActivity_MembersInjector(navigatorProvider);
  }

  /**
   * Direct field write, so navigator must stay non-private.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MinePointsActivity.navigator")
  public static void injectNavigator(MinePointsActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
