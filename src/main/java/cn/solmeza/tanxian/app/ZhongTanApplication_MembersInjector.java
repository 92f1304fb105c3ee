/*
 * Fills ZhongTanApplication's worker factory and startup coordinator fields. injectMembers takes
 * one value from each provider and writes it through the static inject methods, which assign the
 * fields directly. Instances are made only through create, since the constructor is private.
 */
package cn.solmeza.tanxian.app;

import androidx.hilt.work.HiltWorkerFactory;
import cn.solmeza.tanxian.app.startup.AppStartupCoordinator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZhongTanApplication_MembersInjector implements MembersInjector<ZhongTanApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<AppStartupCoordinator> appStartupCoordinatorProvider;

  private ZhongTanApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AppStartupCoordinator> appStartupCoordinatorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.appStartupCoordinatorProvider = appStartupCoordinatorProvider;
  }

  @Override
  public void injectMembers(ZhongTanApplication instance) {
    // The worker factory is fetched and set before the coordinator. Each call asks both providers
    // again, so whether the same objects come back depends on the providers.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAppStartupCoordinator(instance, appStartupCoordinatorProvider.get());
  }

  public static MembersInjector<ZhongTanApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<AppStartupCoordinator> appStartupCoordinatorProvider) {
    return new ZhongTanApplication_MembersInjector(workerFactoryProvider, appStartupCoordinatorProvider);
  }

  /**
   * The static setters can be used without an injector instance. The annotation records the fully
   * qualified field each one writes.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ZhongTanApplication.workerFactory")
  public static void injectWorkerFactory(ZhongTanApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ZhongTanApplication.appStartupCoordinator")
  public static void injectAppStartupCoordinator(ZhongTanApplication instance,
      AppStartupCoordinator appStartupCoordinator) {
    instance.appStartupCoordinator = appStartupCoordinator;
  }
}
