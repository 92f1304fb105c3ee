/*
 * Supplies RouteMapSceneMapper for injection through a shared factory that calls the mapper's
 * no-argument constructor.
 */
package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteMapSceneMapper_Factory implements Factory<RouteMapSceneMapper> {
  @Override
  public RouteMapSceneMapper get() {
    return newInstance();
  }

  public static RouteMapSceneMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteMapSceneMapper newInstance() {
    // Static path that builds a mapper without going through a factory instance. It caches
    // nothing, so two calls give two mappers.
    return new RouteMapSceneMapper();
  }

  private static final class InstanceHolder {
    static final RouteMapSceneMapper_Factory INSTANCE = new RouteMapSceneMapper_Factory();
  }
}
