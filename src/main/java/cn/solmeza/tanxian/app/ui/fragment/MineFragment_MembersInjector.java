/*
 * Fills the four injected fields of MineFragment: navigator, WeChat SDK manager, health monitoring
 * store and map gateway. injectMembers queries each provider once, in that order, and hands each
 * value to a static setter that assigns the field directly. Because the assignments are direct,
 * the target fields must stay visible to this package. Outside code builds the injector through
 * create, since the constructor is private, and can also call any setter on its own to set a
 * single field.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.manager.MapRuntimeGateway;
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore;
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  private final Provider<MineHealthMonitoringStore> mineHealthMonitoringStoreProvider;

  private final Provider<MapRuntimeGateway> mapRuntimeGatewayProvider;

  private MineFragment_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider,
      Provider<MineHealthMonitoringStore> mineHealthMonitoringStoreProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
    this.mineHealthMonitoringStoreProvider = mineHealthMonitoringStoreProvider;
    this.mapRuntimeGatewayProvider = mapRuntimeGatewayProvider;
  }

  /**
   * The four provider calls run in the order shown; if one throws, the fields after it are left
   * unset.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
    injectMineHealthMonitoringStore(instance, mineHealthMonitoringStoreProvider.get());
    injectMapRuntimeGateway(instance, mapRuntimeGatewayProvider.get());
  }

  public static MembersInjector<MineFragment> create(Provider<AppNavigator> appNavigatorProvider,
      Provider<WeChatSdkManager> weChatSdkManagerProvider,
      Provider<MineHealthMonitoringStore> mineHealthMonitoringStoreProvider,
      Provider<MapRuntimeGateway> mapRuntimeGatewayProvider) {
    return new MineFragment_MembersInjector(appNavigatorProvider, weChatSdkManagerProvider, mineHealthMonitoringStoreProvider, mapRuntimeGatewayProvider);
  }

  /**
   * The annotation records the full field name this setter writes.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineFragment.appNavigator")
  public static void injectAppNavigator(MineFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * Direct assignment, with no null check on the value passed in.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineFragment.weChatSdkManager")
  public static void injectWeChatSdkManager(MineFragment instance,
      WeChatSdkManager weChatSdkManager) {
    instance.weChatSdkManager = weChatSdkManager;
  }

  /**
   * Sets only the health monitoring store; the other three fields are untouched.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineFragment.mineHealthMonitoringStore")
  public static void injectMineHealthMonitoringStore(MineFragment instance,
      MineHealthMonitoringStore mineHealthMonitoringStore) {
    instance.mineHealthMonitoringStore = mineHealthMonitoringStore;
  }

  /**
   * Last field set by injectMembers; the value comes from the map gateway provider.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineFragment.mapRuntimeGateway")
  public static void injectMapRuntimeGateway(MineFragment instance,
      MapRuntimeGateway mapRuntimeGateway) {
    instance.mapRuntimeGateway = mapRuntimeGateway;
  }
}
