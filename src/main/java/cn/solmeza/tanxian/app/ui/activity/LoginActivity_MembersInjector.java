package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider;

  public LoginActivity_MembersInjector(javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.appStoreProvider = appStoreProvider;
  }

  public static MembersInjector<LoginActivity> create(javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider) {
    return new LoginActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider, appStoreProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAppStore(instance, appStoreProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.sessionManager")
  public static void injectSessionManager(LoginActivity instance, cn.solmeza.tanxian.app.manager.SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.appNavigator")
  public static void injectAppNavigator(LoginActivity instance, cn.solmeza.tanxian.app.router.AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.appStore")
  public static void injectAppStore(LoginActivity instance, cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore appStore) {
    instance.appStore = appStore;
  }
}
