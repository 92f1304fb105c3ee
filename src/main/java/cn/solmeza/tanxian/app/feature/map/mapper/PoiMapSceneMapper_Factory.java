/*
 * Supplies PoiMapSceneMapper for injection. No dependencies are needed, so a single factory
 * instance serves every binding.
 */
package cn.solmeza.tanxian.app.feature.map.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoiMapSceneMapper_Factory implements Factory<PoiMapSceneMapper> {
  @Override
  public PoiMapSceneMapper get() {
    return newInstance();
  }

  public static PoiMapSceneMapper_Factory create() {
    // Every caller gets the same holder instance. The factory keeps no state, so sharing it does
    // not change what get() returns.
    return InstanceHolder.INSTANCE;
  }

  public static PoiMapSceneMapper newInstance() {
    return new PoiMapSceneMapper();
  }

  private static final class InstanceHolder {
    static final PoiMapSceneMapper_Factory INSTANCE = new PoiMapSceneMapper_Factory();
  }
}
