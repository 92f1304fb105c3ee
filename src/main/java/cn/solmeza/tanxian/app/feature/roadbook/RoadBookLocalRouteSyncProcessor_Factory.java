package cn.solmeza.tanxian.app.feature.roadbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger obtains a RoadBookLocalRouteSyncProcessor via the Factory
 * interface.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookLocalRouteSyncProcessor_Factory implements Factory<RoadBookLocalRouteSyncProcessor> {
  @Override
  public RoadBookLocalRouteSyncProcessor get() {
    throw null;
  }
}
