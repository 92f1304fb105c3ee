/*
 * Turns a RoadBookAutoUploadManager into a StartupTask via
 * AppStartupTaskModule.provideRoadBookAutoUploadTask. Like the other startup factories, create
 * stores the module and a provider, get() resolves the manager, and the static helper delegates to
 * the module and enforces a non-null result.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding, so each request repeats the module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideRoadBookAutoUploadTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  /**
   * The manager is fetched only when a task is asked for, not when the factory is built.
   */
  private final Provider<RoadBookAutoUploadManager> managerProvider;

  private AppStartupTaskModule_ProvideRoadBookAutoUploadTaskFactory(AppStartupTaskModule module,
      Provider<RoadBookAutoUploadManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public StartupTask get() {
    // The manager obtained here is passed to the module unchanged. This factory keeps no copy.
    return provideRoadBookAutoUploadTask(module, managerProvider.get());
  }

  public static AppStartupTaskModule_ProvideRoadBookAutoUploadTaskFactory create(
      AppStartupTaskModule module, Provider<RoadBookAutoUploadManager> managerProvider) {
    return new AppStartupTaskModule_ProvideRoadBookAutoUploadTaskFactory(module, managerProvider);
  }

  public static StartupTask provideRoadBookAutoUploadTask(AppStartupTaskModule instance,
      RoadBookAutoUploadManager manager) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoadBookAutoUploadTask(manager));
  }
}
