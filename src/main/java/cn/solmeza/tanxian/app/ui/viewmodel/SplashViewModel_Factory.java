/*
 * Creates SplashViewModel instances for Dagger. The instance keeps two providers, one for the
 * repository and one for the privacy coordinator, and get passes their values to newInstance. The
 * static create and newInstance methods let generated component code build either the factory or
 * the view model directly.
 */
package cn.solmeza.tanxian.app.ui.viewmodel;

import cn.solmeza.tanxian.app.data.repository.SplashRepository;
import cn.solmeza.tanxian.app.startup.PrivacyAcceptedSdkCoordinator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> repositoryProvider;

  private final Provider<PrivacyAcceptedSdkCoordinator> privacyCoordinatorProvider;

  private SplashViewModel_Factory(Provider<SplashRepository> repositoryProvider,
      Provider<PrivacyAcceptedSdkCoordinator> privacyCoordinatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.privacyCoordinatorProvider = privacyCoordinatorProvider;
  }

  @Override
  public final SplashViewModel get() {
    // Each call asks both providers again, so whether the dependencies are shared between calls
    // depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), privacyCoordinatorProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashRepository> repositoryProvider,
      Provider<PrivacyAcceptedSdkCoordinator> privacyCoordinatorProvider) {
    return new SplashViewModel_Factory(repositoryProvider, privacyCoordinatorProvider);
  }

  /**
   * Plain constructor call with no injection logic, so callers that already hold both dependencies
   * can build the view model without providers.
   */
  public static SplashViewModel newInstance(SplashRepository repository,
      PrivacyAcceptedSdkCoordinator privacyCoordinator) {
    return new SplashViewModel(repository, privacyCoordinator);
  }
}
