/*
 * Sets three fields on a DiscoverFragment: sessionManager, appNavigator and weChatSdkManager, each
 * from its own provider. create wraps the three providers in that order behind a private
 * constructor. injectMembers reads each provider once per call and passes the value to the
 * matching static setter. The setters can also be called one at a time.
 */
package cn.solmeza.tanxian.app.ui.fragment;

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
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  private DiscoverFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Fields are assigned in the order session, navigator, then WeChat SDK manager. If an earlier
    // provider throws, the later fields stay unassigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new DiscoverFragment_MembersInjector(sessionManagerProvider, appNavigatorProvider, weChatSdkManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment.sessionManager")
  public static void injectSessionManager(DiscoverFragment instance,
      SessionManager sessionManager) {
    // The assignment has no null check, so a null from the provider leaves sessionManager null,
    // and a repeat call overwrites it.
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment.appNavigator")
  public static void injectAppNavigator(DiscoverFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment.weChatSdkManager")
  public static void injectWeChatSdkManager(DiscoverFragment instance,
      WeChatSdkManager weChatSdkManager) {
    // This setter stores the manager directly, the same way as the other two, and does not depend
    // on them being set first.
    instance.weChatSdkManager = weChatSdkManager;
  }
}
