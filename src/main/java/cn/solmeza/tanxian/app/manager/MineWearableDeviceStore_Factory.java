/*
 * Builds MineWearableDeviceStore from the application context. Singleton scope makes the component
 * keep exactly one store.
 */
package cn.solmeza.tanxian.app.manager;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded here marks the injected Context as the application context, which lives
 * as long as the process.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MineWearableDeviceStore_Factory implements Factory<MineWearableDeviceStore> {
  private final Provider<Context> contextProvider;

  private MineWearableDeviceStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MineWearableDeviceStore get() {
    return newInstance(contextProvider.get());
  }

  public static MineWearableDeviceStore_Factory create(Provider<Context> contextProvider) {
    return new MineWearableDeviceStore_Factory(contextProvider);
  }

  /**
   * Static path that builds a store from any Context the caller supplies, bypassing the qualified
   * binding.
   */
  public static MineWearableDeviceStore newInstance(Context context) {
    return new MineWearableDeviceStore(context);
  }
}
