/*
 * Fills MessageFragment's navigator, session manager and push event center fields. injectMembers
 * takes one value from each of three providers, in the order navigator, session manager, push
 * event center, and passes it to the matching static setter. That setter assigns the field
 * directly, so the fields need package-level access. The private constructor leaves create as the
 * only way to build one.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.push.GetuiPushEventCenter;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GetuiPushEventCenter> getuiPushEventCenterProvider;

  private MessageFragment_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetuiPushEventCenter> getuiPushEventCenterProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getuiPushEventCenterProvider = getuiPushEventCenterProvider;
  }

  /**
   * Providers are queried on every call, so injecting the same fragment twice asks each provider
   * again.
   */
  @Override
  public void injectMembers(MessageFragment instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGetuiPushEventCenter(instance, getuiPushEventCenterProvider.get());
  }

  public static MembersInjector<MessageFragment> create(Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetuiPushEventCenter> getuiPushEventCenterProvider) {
    return new MessageFragment_MembersInjector(appNavigatorProvider, sessionManagerProvider, getuiPushEventCenterProvider);
  }

  /**
   * Sets only appNavigator; the annotation names the exact field it writes.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.appNavigator")
  public static void injectAppNavigator(MessageFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.sessionManager")
  public static void injectSessionManager(MessageFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Assigns the push event center directly; a null from the provider would be stored as null.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.getuiPushEventCenter")
  public static void injectGetuiPushEventCenter(MessageFragment instance,
      GetuiPushEventCenter getuiPushEventCenter) {
    instance.getuiPushEventCenter = getuiPushEventCenter;
  }
}
