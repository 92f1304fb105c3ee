package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for PoiMapSceneMapper, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoiMapSceneMapper_Factory implements Factory<PoiMapSceneMapper> {
  @Override
  public PoiMapSceneMapper get() {
    // Each call returns a new mapper instance, so callers never share one.
    return new PoiMapSceneMapper();
  }

  public static final class InstanceHolder {
  }
}
