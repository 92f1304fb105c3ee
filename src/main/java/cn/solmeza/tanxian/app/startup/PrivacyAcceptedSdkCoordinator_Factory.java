package cn.solmeza.tanxian.app.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for PrivacyAcceptedSdkCoordinator; it holds no dependency providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyAcceptedSdkCoordinator_Factory implements Factory<PrivacyAcceptedSdkCoordinator> {
  @Override
  public PrivacyAcceptedSdkCoordinator get() {
    throw null;
  }
}
