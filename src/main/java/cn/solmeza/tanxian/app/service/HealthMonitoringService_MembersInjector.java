/*
 * Fills the injectable fields of a HealthMonitoringService for Dagger. create captures six
 * providers: a location reporter, a wearable device store, a health monitoring store, a health SDK
 * manager, an alert manager and a logger. injectMembers resolves each provider in turn and writes
 * the result through a static helper that assigns one field directly. These assignments require
 * the target fields to be visible to this class. The static helpers can also be called alone to
 * set a single field, for example in tests.
 */
package cn.solmeza.tanxian.app.service;

import cn.solmeza.tanxian.app.manager.HealthMonitoringAlertManager;
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore;
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore;
import cn.solmeza.tanxian.app.manager.PeriodicLocationReporter;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.baselib.log.AppLogger;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The empty qualifier metadata means no injected field carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class HealthMonitoringService_MembersInjector implements MembersInjector<HealthMonitoringService> {
  private final Provider<PeriodicLocationReporter> periodicLocationReporterProvider;

  private final Provider<MineWearableDeviceStore> wearableDeviceStoreProvider;

  private final Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider;

  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private final Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Private, so instances come only from create. The constructor only stores the providers, and
   * nothing is resolved until injectMembers runs.
   */
  private HealthMonitoringService_MembersInjector(
      Provider<PeriodicLocationReporter> periodicLocationReporterProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider,
      Provider<AppLogger> loggerProvider) {
    this.periodicLocationReporterProvider = periodicLocationReporterProvider;
    this.wearableDeviceStoreProvider = wearableDeviceStoreProvider;
    this.healthMonitoringStoreProvider = healthMonitoringStoreProvider;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
    this.healthMonitoringAlertManagerProvider = healthMonitoringAlertManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Fields are filled in a fixed order, reporter first and logger last. A provider that throws
   * leaves the earlier fields set and the later ones still unset.
   */
  @Override
  public void injectMembers(HealthMonitoringService instance) {
    // Each call to injectMembers asks the provider again. Whether the same object comes back
    // depends on the provider, not on this class.
    injectPeriodicLocationReporter(instance, periodicLocationReporterProvider.get());
    injectWearableDeviceStore(instance, wearableDeviceStoreProvider.get());
    injectHealthMonitoringStore(instance, healthMonitoringStoreProvider.get());
    injectHuaweiHealthSdkManager(instance, huaweiHealthSdkManagerProvider.get());
    injectHealthMonitoringAlertManager(instance, healthMonitoringAlertManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<HealthMonitoringService> create(
      Provider<PeriodicLocationReporter> periodicLocationReporterProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<MineHealthMonitoringStore> healthMonitoringStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<HealthMonitoringAlertManager> healthMonitoringAlertManagerProvider,
      Provider<AppLogger> loggerProvider) {
    return new HealthMonitoringService_MembersInjector(periodicLocationReporterProvider, wearableDeviceStoreProvider, healthMonitoringStoreProvider, huaweiHealthSdkManagerProvider, healthMonitoringAlertManagerProvider, loggerProvider);
  }

  /**
   * The signature annotation names the exact field that this helper writes.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.periodicLocationReporter")
  public static void injectPeriodicLocationReporter(HealthMonitoringService instance,
      PeriodicLocationReporter periodicLocationReporter) {
    // A plain field write with no null check: whatever value is passed, including null, is stored
    // as is.
    instance.periodicLocationReporter = periodicLocationReporter;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.wearableDeviceStore")
  public static void injectWearableDeviceStore(HealthMonitoringService instance,
      MineWearableDeviceStore wearableDeviceStore) {
    instance.wearableDeviceStore = wearableDeviceStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.healthMonitoringStore")
  public static void injectHealthMonitoringStore(HealthMonitoringService instance,
      MineHealthMonitoringStore healthMonitoringStore) {
    instance.healthMonitoringStore = healthMonitoringStore;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.huaweiHealthSdkManager")
  public static void injectHuaweiHealthSdkManager(HealthMonitoringService instance,
      HuaweiHealthSdkManager huaweiHealthSdkManager) {
    instance.huaweiHealthSdkManager = huaweiHealthSdkManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.healthMonitoringAlertManager")
  public static void injectHealthMonitoringAlertManager(HealthMonitoringService instance,
      HealthMonitoringAlertManager healthMonitoringAlertManager) {
    instance.healthMonitoringAlertManager = healthMonitoringAlertManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.service.HealthMonitoringService.logger")
  public static void injectLogger(HealthMonitoringService instance, AppLogger logger) {
    instance.logger = logger;
  }
}
