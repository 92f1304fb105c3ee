/*
 * Injects a single navigator into a CommunityTopicActivity. create() wraps the provider, and
 * injectMembers reads it once per call and stores the result through the static setter.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import org.jetbrains.annotations.Nullable;

@QualifierMetadata
@DaggerGenerated
public final class CommunityTopicActivity_MembersInjector implements MembersInjector<CommunityTopicActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private CommunityTopicActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CommunityTopicActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<CommunityTopicActivity> create(
      Provider<AppNavigator> navigatorProvider) {
    return new CommunityTopicActivity_MembersInjector(navigatorProvider);
  }

  /**
   * The parameter is marked Nullable, so a null navigator is accepted and written to the field
   * unchanged; code that reads navigator has to allow for null.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity.navigator")
  public static void injectNavigator(CommunityTopicActivity instance,
      @Nullable AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
