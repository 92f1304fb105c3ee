/*
 * Supplies HistoryTrackMapSceneMapper for injection through a stateless, shared factory, because
 * the mapper has no constructor dependencies.
 */
package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryTrackMapSceneMapper_Factory implements Factory<HistoryTrackMapSceneMapper> {
  @Override
  public HistoryTrackMapSceneMapper get() {
    // get() and newInstance() share one construction path, so each call yields a distinct mapper.
    // The binding is unscoped, so the component adds no caching.
    return newInstance();
  }

  public static HistoryTrackMapSceneMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryTrackMapSceneMapper newInstance() {
    return new HistoryTrackMapSceneMapper();
  }

  private static final class InstanceHolder {
    static final HistoryTrackMapSceneMapper_Factory INSTANCE = new HistoryTrackMapSceneMapper_Factory();
  }
}
