/*
 * Fills the one navigator field of RoadBookUnpublishedRouteFragment. injectMembers takes a value
 * from the provider on each call and passes it to the static setter, which writes the field
 * directly. The constructor is private, so create builds every instance.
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
public final class RoadBookUnpublishedRouteFragment_MembersInjector implements MembersInjector<RoadBookUnpublishedRouteFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private RoadBookUnpublishedRouteFragment_MembersInjector(
      Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RoadBookUnpublishedRouteFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<RoadBookUnpublishedRouteFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new RoadBookUnpublishedRouteFragment_MembersInjector(navigatorProvider);
  }

  /**
   * Writes the field named navigator; the annotation holds its full name.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment.navigator")
  public static void injectNavigator(RoadBookUnpublishedRouteFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
