package cn.solmeza.tanxian.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthMonitoringService_MembersInjector implements MembersInjector<HealthMonitoringService> {
  /**
   * There are no members to set, so this leaves the service unchanged.
   */
  @Override
  public void injectMembers(HealthMonitoringService instance) {
  }
}
