/*
 * Wraps a SessionInvalidationCoordinator as a StartupTask using
 * AppStartupTaskModule.provideSessionCoordinatorTask. create records the module and a coordinator
 * provider, and get() resolves the coordinator at call time. The static helper delegates to the
 * module and refuses a null task.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.manager.SessionInvalidationCoordinator;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope metadata: each get() repeats the module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideSessionCoordinatorTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  /**
   * Provider of the coordinator. It is resolved inside get(), so the coordinator is not required
   * when this factory is created.
   */
  private final Provider<SessionInvalidationCoordinator> coordinatorProvider;

  private AppStartupTaskModule_ProvideSessionCoordinatorTaskFactory(AppStartupTaskModule module,
      Provider<SessionInvalidationCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public StartupTask get() {
    // The coordinator is obtained before the module runs. An error building it means no task is
    // returned.
    return provideSessionCoordinatorTask(module, coordinatorProvider.get());
  }

  public static AppStartupTaskModule_ProvideSessionCoordinatorTaskFactory create(
      AppStartupTaskModule module, Provider<SessionInvalidationCoordinator> coordinatorProvider) {
    return new AppStartupTaskModule_ProvideSessionCoordinatorTaskFactory(module, coordinatorProvider);
  }

  public static StartupTask provideSessionCoordinatorTask(AppStartupTaskModule instance,
      SessionInvalidationCoordinator coordinator) {
    // A null task from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCoordinatorTask(coordinator));
  }
}
