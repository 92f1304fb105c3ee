/*
 * Constructs GetuiPushEventCenter objects for Dagger without any dependencies. create hands back
 * one shared factory held in a nested class, and get or newInstance call the no-argument
 * constructor.
 */
package cn.solmeza.tanxian.app.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushEventCenter_Factory implements Factory<GetuiPushEventCenter> {
  @Override
  public GetuiPushEventCenter get() {
    return newInstance();
  }

  public static GetuiPushEventCenter_Factory create() {
    // Returns the same factory object on every call. No state is involved, so sharing it is
    // harmless.
    return InstanceHolder.INSTANCE;
  }

  public static GetuiPushEventCenter newInstance() {
    return new GetuiPushEventCenter();
  }

  /**
   * The JVM initialises this holder class on its first use, creating the shared factory lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final GetuiPushEventCenter_Factory INSTANCE = new GetuiPushEventCenter_Factory();
  }
}
