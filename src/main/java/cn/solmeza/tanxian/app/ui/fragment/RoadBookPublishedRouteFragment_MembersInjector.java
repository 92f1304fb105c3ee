/*
 * Fills the one navigator field of RoadBookPublishedRouteFragment. Each injectMembers call takes a
 * value from the provider and passes it to the static setter, which assigns the field directly.
 * Instances are built only through create.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RoadBookPublishedRouteFragment_MembersInjector implements MembersInjector<RoadBookPublishedRouteFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private RoadBookPublishedRouteFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RoadBookPublishedRouteFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<RoadBookPublishedRouteFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new RoadBookPublishedRouteFragment_MembersInjector(navigatorProvider);
  }

  /**
   * The target field here is named navigator, not appNavigator as in the other fragments.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment.navigator")
  public static void injectNavigator(RoadBookPublishedRouteFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
