package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider;
  private final javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider;

  public MainActivity_MembersInjector(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appStoreProvider = appStoreProvider;
  }

  public static MembersInjector<MainActivity> create(javax.inject.Provider<cn.solmeza.tanxian.app.router.AppNavigator> appNavigatorProvider, javax.inject.Provider<cn.solmeza.tanxian.app.manager.SessionManager> sessionManagerProvider, javax.inject.Provider<cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore> appStoreProvider) {
    return new MainActivity_MembersInjector(appNavigatorProvider, sessionManagerProvider, appStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppStore(instance, appStoreProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.appNavigator")
  public static void injectAppNavigator(MainActivity instance, cn.solmeza.tanxian.app.router.AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance, cn.solmeza.tanxian.app.manager.SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @dagger.internal.InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.MainActivity.appStore")
  public static void injectAppStore(MainActivity instance, cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore appStore) {
    instance.appStore = appStore;
  }
}
