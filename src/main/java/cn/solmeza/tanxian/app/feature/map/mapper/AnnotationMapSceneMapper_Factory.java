package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for AnnotationMapSceneMapper; the mapper needs no dependencies, so no providers are
 * held.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationMapSceneMapper_Factory implements Factory<AnnotationMapSceneMapper> {
  @Override
  public AnnotationMapSceneMapper get() {
    // Each call returns a new mapper, with nothing cached between callers.
    return new AnnotationMapSceneMapper();
  }

  public static final class InstanceHolder {
  }
}
