/*
 * Dagger members injector for HomeOfficialRouteRecommendActivity. It keeps two providers from
 * create, one for the scene assembler and one for the navigator. On injectMembers it takes one
 * value from each and assigns sceneAssembler, then appNavigator, through the static setters. Those
 * setters can also be called on their own.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteSceneAssembler;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeOfficialRouteRecommendActivity_MembersInjector implements MembersInjector<HomeOfficialRouteRecommendActivity> {
  /**
   * Held as providers so each injection takes a value at that moment rather than one captured when
   * the injector was built.
   */
  private final Provider<HomeOfficialRouteSceneAssembler> sceneAssemblerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private HomeOfficialRouteRecommendActivity_MembersInjector(
      Provider<HomeOfficialRouteSceneAssembler> sceneAssemblerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.sceneAssemblerProvider = sceneAssemblerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(HomeOfficialRouteRecommendActivity instance) {
    // sceneAssembler is written before appNavigator; a failure in appNavigatorProvider leaves the
    // assembler set and the navigator unset.
    injectSceneAssembler(instance, sceneAssemblerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<HomeOfficialRouteRecommendActivity> create(
      Provider<HomeOfficialRouteSceneAssembler> sceneAssemblerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    // Providers pass through in constructor order: assembler first, navigator second.
    return new HomeOfficialRouteRecommendActivity_MembersInjector(sceneAssemblerProvider, appNavigatorProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity.sceneAssembler")
  public static void injectSceneAssembler(HomeOfficialRouteRecommendActivity instance,
      HomeOfficialRouteSceneAssembler sceneAssembler) {
    instance.sceneAssembler = sceneAssembler;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity.appNavigator")
  public static void injectAppNavigator(HomeOfficialRouteRecommendActivity instance,
      AppNavigator appNavigator) {
    // Direct write; the target field has to be visible here and not final.
    instance.appNavigator = appNavigator;
  }
}
