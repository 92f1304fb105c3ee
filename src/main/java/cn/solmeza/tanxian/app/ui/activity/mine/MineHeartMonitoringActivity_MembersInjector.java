/*
 * Fills the injected dependencies of a heart monitoring activity from providers handed to create.
 * Those dependencies cover session, navigation, device and monitoring stores, the health SDK
 * manager and the alert manager. injectMembers pulls one value from each provider per call and
 * passes it to a matching static setter, which writes the activity field directly. Each static
 * setter can also be used on its own to set a single field.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.manager.HealthMonitoringAlertManager;
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore;
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineHeartMonitoringActivity_MembersInjector implements MembersInjector<MineHeartMonitoringActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call fetches its dependencies
   * anew; whether that yields a new instance depends on the binding's scope.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<MineWearableDeviceStore> wearableDeviceStoreProvider;

  private final Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider;

  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private final Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider;

  /**
   * The constructor is private; instances come only from create.
   */
  private MineHeartMonitoringActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.wearableDeviceStoreProvider = wearableDeviceStoreProvider;
    this.healthMonitoringStoreProvider = healthMonitoringStoreProvider;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
    this.healthMonitoringAlertManagerProvider = healthMonitoringAlertManagerProvider;
  }

  @Override
  public void injectMembers(MineHeartMonitoringActivity instance) {
    // Fields are assigned in a fixed order, session manager first and alert manager last. If a
    // provider throws, the fields after it are left unassigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectWearableDeviceStore(instance, wearableDeviceStoreProvider.get());
    injectHealthMonitoringStore(instance, healthMonitoringStoreProvider.get());
    injectHuaweiHealthSdkManager(instance, huaweiHealthSdkManagerProvider.get());
    injectHealthMonitoringAlertManager(instance, healthMonitoringAlertManagerProvider.get());
  }

  /**
   * Factory used by the generated component. Its argument order matches the constructor, with one
   * provider per injected field.
   */
  public static MembersInjector<MineHeartMonitoringActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider) {
    return new MineHeartMonitoringActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider, wearableDeviceStoreProvider, healthMonitoringStoreProvider, huaweiHealthSdkManagerProvider, healthMonitoringAlertManagerProvider);
  }

  /**
   * Writes the field directly, so the activity's sessionManager must be visible to this package.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.sessionManager")
  public static void injectSessionManager(MineHeartMonitoringActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Follows the same direct-write pattern as the other setters; the activity field must not be
   * private for this assignment to compile.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.appNavigator")
  public static void injectAppNavigator(MineHeartMonitoringActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * The InjectedFieldSignature names the exact field being set, which ties this setter to the
   * activity's wearableDeviceStore.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.wearableDeviceStore")
  public static void injectWearableDeviceStore(MineHeartMonitoringActivity instance,
      MineWearableDeviceStore wearableDeviceStore) {
    instance.wearableDeviceStore = wearableDeviceStore;
  }

  /**
   * Sets the health monitoring store independently of the wearable device store; the two come from
   * separate providers.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.healthMonitoringStore")
  public static void injectHealthMonitoringStore(MineHeartMonitoringActivity instance,
      MineHealthMonitoringStore healthMonitoringStore) {
    instance.healthMonitoringStore = healthMonitoringStore;
  }

  /**
   * Only assigns the reference; nothing here calls into the SDK manager.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.huaweiHealthSdkManager")
  public static void injectHuaweiHealthSdkManager(MineHeartMonitoringActivity instance,
      HuaweiHealthSdkManager huaweiHealthSdkManager) {
    instance.huaweiHealthSdkManager = huaweiHealthSdkManager;
  }

  /**
   * This is the last field set by injectMembers, so it is assigned only if every earlier provider
   * returned without throwing.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity.healthMonitoringAlertManager")
  public static void injectHealthMonitoringAlertManager(MineHeartMonitoringActivity instance,
      HealthMonitoringAlertManager healthMonitoringAlertManager) {
    instance.healthMonitoringAlertManager = healthMonitoringAlertManager;
  }
}
