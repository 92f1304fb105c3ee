/*
 * Wraps a health SDK manager into a StartupTask via AppStartupTaskModule.provideHuaweiTask.
 * Several factories in this package return StartupTask, each from a different dependency. This one
 * resolves the manager on get(), passes it to the module, and null-checks the task.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so every get() yields whatever a fresh module call returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideHuaweiTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  /**
   * Provider of the manager the task is built around. It is resolved only when the task itself is
   * requested.
   */
  private final Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider;

  private AppStartupTaskModule_ProvideHuaweiTaskFactory(AppStartupTaskModule module,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider) {
    this.module = module;
    this.huaweiHealthSdkManagerProvider = huaweiHealthSdkManagerProvider;
  }

  @Override
  public StartupTask get() {
    // The manager is obtained first. If constructing it fails, no task is created.
    return provideHuaweiTask(module, huaweiHealthSdkManagerProvider.get());
  }

  public static AppStartupTaskModule_ProvideHuaweiTaskFactory create(AppStartupTaskModule module,
      Provider<HuaweiHealthSdkManager> huaweiHealthSdkManagerProvider) {
    return new AppStartupTaskModule_ProvideHuaweiTaskFactory(module, huaweiHealthSdkManagerProvider);
  }

  public static StartupTask provideHuaweiTask(AppStartupTaskModule instance,
      HuaweiHealthSdkManager huaweiHealthSdkManager) {
    // Throws a NullPointerException if the module returns no task.
    return Preconditions.checkNotNullFromProvides(instance.provideHuaweiTask(huaweiHealthSdkManager));
  }
}
