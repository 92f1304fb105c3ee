package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds MineHealthMonitoringStore from a Context provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineHealthMonitoringStore_Factory implements Factory<MineHealthMonitoringStore> {
  private Provider<Context> contextProvider;

  @Override
  public MineHealthMonitoringStore get() {
    // Each call returns a separate store, so two callers do not share one through this factory.
    return new MineHealthMonitoringStore(contextProvider.get());
  }
}
