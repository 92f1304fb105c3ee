/*
 * Declares the Hilt entry point, installed in the service component, through which a
 * HealthMonitoringService has its fields injected. Hilt_HealthMonitoringService casts its
 * component to this interface and calls inject once, during onCreate.
 */
package cn.solmeza.tanxian.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HealthMonitoringService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface HealthMonitoringService_GeneratedInjector {
  void inject(HealthMonitoringService service);
}
