/*
 * Turns a SosPendingRetryManager into a StartupTask via
 * AppStartupTaskModule.provideSosPendingRetryTask. The path is the same as in the other
 * single-input startup factories: store the provider, resolve it in get(), delegate to the module,
 * and null-check the task.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.manager.SosPendingRetryManager;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding, so every get() repeats the module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideSosPendingRetryTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  /**
   * Resolved lazily, so the retry manager exists only once a task is requested.
   */
  private final Provider<SosPendingRetryManager> managerProvider;

  private AppStartupTaskModule_ProvideSosPendingRetryTaskFactory(AppStartupTaskModule module,
      Provider<SosPendingRetryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public StartupTask get() {
    // The manager flows straight into the module call, with no state kept between calls.
    return provideSosPendingRetryTask(module, managerProvider.get());
  }

  public static AppStartupTaskModule_ProvideSosPendingRetryTaskFactory create(
      AppStartupTaskModule module, Provider<SosPendingRetryManager> managerProvider) {
    return new AppStartupTaskModule_ProvideSosPendingRetryTaskFactory(module, managerProvider);
  }

  public static StartupTask provideSosPendingRetryTask(AppStartupTaskModule instance,
      SosPendingRetryManager manager) {
    // Throws a NullPointerException if the module returns no task.
    return Preconditions.checkNotNullFromProvides(instance.provideSosPendingRetryTask(manager));
  }
}
