package cn.solmeza.tanxian.app.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Takes no dependencies; every get() constructs a separate GetuiPushEventCenter instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushEventCenter_Factory implements Factory<GetuiPushEventCenter> {
  @Override
  public GetuiPushEventCenter get() {
    return new GetuiPushEventCenter();
  }

  public static final class InstanceHolder {
  }
}
