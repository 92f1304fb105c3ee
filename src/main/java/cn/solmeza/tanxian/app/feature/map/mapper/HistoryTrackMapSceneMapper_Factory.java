package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for HistoryTrackMapSceneMapper; the mapper takes no constructor arguments, so get()
 * needs no providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryTrackMapSceneMapper_Factory implements Factory<HistoryTrackMapSceneMapper> {
  @Override
  public HistoryTrackMapSceneMapper get() {
    // Each call returns a separate mapper instance.
    return new HistoryTrackMapSceneMapper();
  }

  public static final class InstanceHolder {
  }
}
