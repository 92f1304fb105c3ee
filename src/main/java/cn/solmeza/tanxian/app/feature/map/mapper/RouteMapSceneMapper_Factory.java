package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for RouteMapSceneMapper, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteMapSceneMapper_Factory implements Factory<RouteMapSceneMapper> {
  @Override
  public RouteMapSceneMapper get() {
    // Every call returns a new instance, so callers never share state through it.
    return new RouteMapSceneMapper();
  }

  public static final class InstanceHolder {
  }
}
