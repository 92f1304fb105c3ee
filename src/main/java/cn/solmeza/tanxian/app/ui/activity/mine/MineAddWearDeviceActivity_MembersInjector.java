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
public final class MineAddWearDeviceActivity_MembersInjector implements MembersInjector<MineAddWearDeviceActivity> {
  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private final Provider<MineWearableDeviceStore> wearableDeviceStoreProvider;

  private MineAddWearDeviceActivity_MembersInjector(
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider) {
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
    this.wearableDeviceStoreProvider = wearableDeviceStoreProvider;
  }

  @Override
  public void injectMembers(MineAddWearDeviceActivity instance) {
    injectHuaweiHealthSdkManager(instance, huaweiHealthSdkManagerProvider.get());
    injectWearableDeviceStore(instance, wearableDeviceStoreProvider.get());
  }

  public static MembersInjector<MineAddWearDeviceActivity> create(
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider,
      Provider<MineWearableDeviceStore> wearableDeviceStoreProvider) {
    return new MineAddWearDeviceActivity_MembersInjector(huaweiHealthSdkManagerProvider, wearableDeviceStoreProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity.huaweiHealthSdkManager")
  public static void injectHuaweiHealthSdkManager(MineAddWearDeviceActivity instance,
      HuaweiHealthSdkManager huaweiHealthSdkManager) {
    instance.huaweiHealthSdkManager = huaweiHealthSdkManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity.wearableDeviceStore")
  public static void injectWearableDeviceStore(MineAddWearDeviceActivity instance,
      MineWearableDeviceStore wearableDeviceStore) {
    instance.wearableDeviceStore = wearableDeviceStore;
  }
}
