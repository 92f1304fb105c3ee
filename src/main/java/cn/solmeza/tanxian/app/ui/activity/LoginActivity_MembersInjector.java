/*
 * Dagger members injector for LoginActivity. It fills sessionManager, appNavigator and appStore
 * from three providers passed to create, in that order. appStore takes the PreferenceStore bound
 * under the AppPreferenceStore qualifier. injectMembers queries each provider once per call and
 * hands each value to its static setter.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.di.AppPreferenceStore;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Class-level metadata listing AppPreferenceStore as a qualifier used by the injected fields here.
 */
@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Supplies the qualified PreferenceStore, not an unqualified one; the AppPreferenceStore mark on
   * injectAppStore records which binding this must be.
   */
  private final Provider<PreferenceStore> appStoreProvider;

  private LoginActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider, Provider<PreferenceStore> appStoreProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Written in order session manager, navigator, store; if appStoreProvider throws, the first
    // two fields are already set and appStore is not.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAppStore(instance, appStoreProvider.get());
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<PreferenceStore> appStoreProvider) {
    // The three providers are forwarded in constructor order.
    return new LoginActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider, appStoreProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.sessionManager")
  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.appNavigator")
  public static void injectAppNavigator(LoginActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.LoginActivity.appStore")
  @AppPreferenceStore
  public static void injectAppStore(LoginActivity instance, PreferenceStore appStore) {
    // Direct field write; appStore must be reachable from this package and not final.
    instance.appStore = appStore;
  }
}
