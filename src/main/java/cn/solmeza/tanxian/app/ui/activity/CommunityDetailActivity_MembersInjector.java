/*
 * Fills three fields of a CommunityDetailActivity from providers stored in an injector object.
 * Because the constructor is private, create() is the only way to build one. injectMembers then
 * pulls one value from each provider and hands it to a static setter that writes the matching
 * field directly. The setters are static, so they can also be called on their own without an
 * injector.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CommunityDetailActivity_MembersInjector implements MembersInjector<CommunityDetailActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again; whether
   * that returns the same object depends on the binding's scope.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  private CommunityDetailActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  /**
   * Fields are set in a fixed order: navigator, session manager, then WeChatSdkManager. A provider
   * that throws stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(CommunityDetailActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
  }

  /**
   * Stores the three providers without calling any of them, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<CommunityDetailActivity> create(
      Provider<AppNavigator> appNavigatorProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new CommunityDetailActivity_MembersInjector(appNavigatorProvider, sessionManagerProvider, weChatSdkManagerProvider);
  }

  /**
   * Writes straight to the activity's field, so that field cannot be private; the annotation
   * string names the field this setter targets.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity.appNavigator")
  public static void injectAppNavigator(CommunityDetailActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity.sessionManager")
  public static void injectSessionManager(CommunityDetailActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity.weChatSdkManager")
  public static void injectWeChatSdkManager(CommunityDetailActivity instance,
      WeChatSdkManager weChatSdkManager) {
    instance.weChatSdkManager = weChatSdkManager;
  }
}
