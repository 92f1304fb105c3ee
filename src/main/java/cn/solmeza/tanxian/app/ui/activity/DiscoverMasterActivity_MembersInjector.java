/*
 * Supplies a DiscoverMasterActivity with its AppNavigator. create() stores the provider, and
 * injectMembers fetches a value from it on every call and passes it to the static setter.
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
public final class DiscoverMasterActivity_MembersInjector implements MembersInjector<DiscoverMasterActivity> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private DiscoverMasterActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(DiscoverMasterActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<DiscoverMasterActivity> create(
      Provider<AppNavigator> appNavigatorProvider) {
    return new DiscoverMasterActivity_MembersInjector(appNavigatorProvider);
  }

  /**
   * Static so it can assign the field without an injector instance; the annotation string names
   * the appNavigator field it writes.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.DiscoverMasterActivity.appNavigator")
  public static void injectAppNavigator(DiscoverMasterActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
