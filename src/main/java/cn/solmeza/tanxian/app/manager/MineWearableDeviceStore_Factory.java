package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds MineWearableDeviceStore from a Context provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineWearableDeviceStore_Factory implements Factory<MineWearableDeviceStore> {
  private Provider<Context> contextProvider;

  @Override
  public MineWearableDeviceStore get() {
    // Each call reads the provider again and returns a new store instance.
    return new MineWearableDeviceStore(contextProvider.get());
  }
}
