package cn.solmeza.tanxian.app.feature.roadbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger obtains a RoadBookAutoUploadManager via the Factory interface.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookAutoUploadManager_Factory implements Factory<RoadBookAutoUploadManager> {
  @Override
  public RoadBookAutoUploadManager get() {
    throw null;
  }
}
