package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.di.AppPreferenceStore;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("cn.solmeza.tanxian.app.di.AppPreferenceStore")
@DaggerGenerated
public final class MineExplorationArchiveActivity_MembersInjector implements MembersInjector<MineExplorationArchiveActivity> {
  private final Provider<PreferenceStore> appStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  private MineExplorationArchiveActivity_MembersInjector(Provider<PreferenceStore> appStoreProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.appStoreProvider = appStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  @Override
  public void injectMembers(MineExplorationArchiveActivity instance) {
    injectAppStore(instance, appStoreProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
  }

  public static MembersInjector<MineExplorationArchiveActivity> create(
      Provider<PreferenceStore> appStoreProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new MineExplorationArchiveActivity_MembersInjector(appStoreProvider, sessionManagerProvider, appNavigatorProvider, weChatSdkManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity.appStore")
  @AppPreferenceStore
  public static void injectAppStore(MineExplorationArchiveActivity instance,
      PreferenceStore appStore) {
    instance.appStore = appStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity.sessionManager")
  public static void injectSessionManager(MineExplorationArchiveActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity.appNavigator")
  public static void injectAppNavigator(MineExplorationArchiveActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity.weChatSdkManager")
  public static void injectWeChatSdkManager(MineExplorationArchiveActivity instance,
      WeChatSdkManager weChatSdkManager) {
    instance.weChatSdkManager = weChatSdkManager;
  }
}
