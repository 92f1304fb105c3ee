package cn.solmeza.tanxian.app.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for AppStartupCoordinator, holding no dependency providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupCoordinator_Factory implements Factory<AppStartupCoordinator> {
  @Override
  public AppStartupCoordinator get() {
    throw null;
  }
}
