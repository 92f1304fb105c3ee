package cn.solmeza.tanxian.app.feature.roadbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger obtains a RoadBookLocalRouteUploadCoordinator via the Factory
 * interface.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookLocalRouteUploadCoordinator_Factory implements Factory<RoadBookLocalRouteUploadCoordinator> {
  @Override
  public RoadBookLocalRouteUploadCoordinator get() {
    throw null;
  }
}
