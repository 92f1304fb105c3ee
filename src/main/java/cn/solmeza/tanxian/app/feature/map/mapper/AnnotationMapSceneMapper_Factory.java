/*
 * Supplies AnnotationMapSceneMapper for injection. The mapper needs no dependencies, so one shared
 * factory builds a fresh mapper on every request.
 */
package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationMapSceneMapper_Factory implements Factory<AnnotationMapSceneMapper> {
  @Override
  public AnnotationMapSceneMapper get() {
    return newInstance();
  }

  public static AnnotationMapSceneMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnnotationMapSceneMapper newInstance() {
    return new AnnotationMapSceneMapper();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when create() first touches this class, and class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final AnnotationMapSceneMapper_Factory INSTANCE = new AnnotationMapSceneMapper_Factory();
  }
}
