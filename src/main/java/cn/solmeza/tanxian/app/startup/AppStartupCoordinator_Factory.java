/*
 * Builds AppStartupCoordinator objects for Dagger from a provider of a Set of StartupTask and an
 * AppLogger provider. create captures both providers. Each get resolves the set first, then the
 * logger, and passes both to newInstance, which constructs the coordinator. The set is supplied
 * whole by its provider, and its contents and iteration order are whatever that provider returns.
 */
package cn.solmeza.tanxian.app.startup;

import cn.solmeza.tanxian.baselib.log.AppLogger;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Set;

/**
 * Singleton is recorded as metadata, and the qualifier list is empty. get still constructs a new
 * coordinator on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppStartupCoordinator_Factory implements Factory<AppStartupCoordinator> {
  private final Provider<Set<StartupTask>> startupTasksProvider;

  private final Provider<AppLogger> loggerProvider;

  private AppStartupCoordinator_Factory(Provider<Set<StartupTask>> startupTasksProvider,
      Provider<AppLogger> loggerProvider) {
    this.startupTasksProvider = startupTasksProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppStartupCoordinator get() {
    // The task set is requested anew on each call, so a coordinator built later reflects whatever
    // set the provider returns at that time. An empty set is passed through unchanged.
    return newInstance(startupTasksProvider.get(), loggerProvider.get());
  }

  public static AppStartupCoordinator_Factory create(
      Provider<Set<StartupTask>> startupTasksProvider, Provider<AppLogger> loggerProvider) {
    return new AppStartupCoordinator_Factory(startupTasksProvider, loggerProvider);
  }

  /**
   * Takes the set as given: no copy or validation happens here.
   */
  public static AppStartupCoordinator newInstance(Set<StartupTask> startupTasks, AppLogger logger) {
    return new AppStartupCoordinator(startupTasks, logger);
  }
}
