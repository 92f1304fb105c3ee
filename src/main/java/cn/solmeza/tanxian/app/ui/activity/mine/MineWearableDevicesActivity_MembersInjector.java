/*
 * Dagger-generated injector giving a wearable devices activity its device store and health SDK
 * manager. injectMembers fetches one value from each provider per call, store first, and passes
 * each to a static setter that writes the field directly. create builds the injector without
 * fetching anything.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore;
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineWearableDevicesActivity_MembersInjector implements MembersInjector<MineWearableDevicesActivity> {
  /**
   * Kept as a provider so the store is resolved at injection time; whether it is shared depends on
   * its binding scope.
   */
  private final Provider<MineWearableDeviceStore> wearableDeviceStoreProvider;

  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private MineWearableDevicesActivity_MembersInjector(
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider) {
    this.wearableDeviceStoreProvider = wearableDeviceStoreProvider;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
  }

  @Override
  public void injectMembers(MineWearableDevicesActivity instance) {
    // If the store provider throws, the SDK manager is never fetched or assigned.
    injectWearableDeviceStore(instance, wearableDeviceStoreProvider.get());
    injectHuaweiHealthSdkManager(instance, huaweiHealthSdkManagerProvider.get());
  }

  public static MembersInjector<MineWearableDevicesActivity> create(
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider) {
    return new MineWearableDevicesActivity_MembersInjector(wearableDeviceStoreProvider, huaweiHealthSdkManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity.wearableDeviceStore")
  public static void injectWearableDeviceStore(MineWearableDevicesActivity instance,
      MineWearableDeviceStore wearableDeviceStore) {
    instance.wearableDeviceStore = wearableDeviceStore;
  }

  /**
   * Direct assignment, so the activity's huaweiHealthSdkManager must be non-private for this to
   * compile.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity.huaweiHealthSdkManager")
  public static void injectHuaweiHealthSdkManager(MineWearableDevicesActivity instance,
      HuaweiHealthSdkManager huaweiHealthSdkManager) {
    instance.huaweiHealthSdkManager = huaweiHealthSdkManager;
  }
}
