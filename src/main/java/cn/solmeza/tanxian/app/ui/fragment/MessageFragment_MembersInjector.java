package cn.solmeza.tanxian.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to MessageFragment; this class declares no fields or providers itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.push.GetuiPushEventCenter> getuiPushEventCenterProvider;

  public MessageFragment_MembersInjector(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.push.GetuiPushEventCenter> getuiPushEventCenterProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getuiPushEventCenterProvider = getuiPushEventCenterProvider;
  }

  public static MembersInjector<MessageFragment> create(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.push.GetuiPushEventCenter> getuiPushEventCenterProvider) {
    return new MessageFragment_MembersInjector(appNavigatorProvider, sessionManagerProvider, getuiPushEventCenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectGetuiPushEventCenter(instance, getuiPushEventCenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.appNavigator")
  public static void injectAppNavigator(MessageFragment instance, cn.solmeza.tanxian.app.router.AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.sessionManager")
  public static void injectSessionManager(MessageFragment instance, cn.solmeza.tanxian.app.manager.SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MessageFragment.getuiPushEventCenter")
  public static void injectGetuiPushEventCenter(MessageFragment instance, cn.solmeza.tanxian.app.push.GetuiPushEventCenter getuiPushEventCenter) {
    instance.getuiPushEventCenter = getuiPushEventCenter;
  }
}
