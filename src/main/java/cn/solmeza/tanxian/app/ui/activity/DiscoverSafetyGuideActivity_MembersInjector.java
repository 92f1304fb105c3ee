/*
 * Injects an AppNavigator into a DiscoverSafetyGuideActivity. The injector comes only from
 * create(), and injectMembers asks the stored provider for a fresh value on each call.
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
public final class DiscoverSafetyGuideActivity_MembersInjector implements MembersInjector<DiscoverSafetyGuideActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private DiscoverSafetyGuideActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(DiscoverSafetyGuideActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<DiscoverSafetyGuideActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new DiscoverSafetyGuideActivity_MembersInjector(appNavigatorProvider);
  }

  /**
   * Assigns the field directly, with no checks; the annotation string records which field of the
   * activity this setter targets.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity.appNavigator")
  public static void injectAppNavigator(DiscoverSafetyGuideActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
