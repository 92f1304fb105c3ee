/*
 * Dagger factory that hands out the DefaultPermissionManagerFactory from the companion provider
 * method of BaselibPermissionModule. It has no dependencies, so one shared factory instance serves
 * all callers.
 */
package cn.solmeza.tanxian.baselib.di;

import cn.solmeza.tanxian.baselib.permission.DefaultPermissionManagerFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaselibPermissionModule_Companion_ProvideDefaultPermissionManagerFactoryFactory implements Factory<DefaultPermissionManagerFactory> {
  @Override
  public DefaultPermissionManagerFactory get() {
    return provideDefaultPermissionManagerFactory();
  }

  public static BaselibPermissionModule_Companion_ProvideDefaultPermissionManagerFactoryFactory create(
      ) {
    // InstanceHolder is a nested class, so the JVM creates INSTANCE on the first create call and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultPermissionManagerFactory provideDefaultPermissionManagerFactory() {
    // Each call runs the provider method again; a null result is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BaselibPermissionModule.Companion.provideDefaultPermissionManagerFactory());
  }

  private static final class InstanceHolder {
    static final BaselibPermissionModule_Companion_ProvideDefaultPermissionManagerFactoryFactory INSTANCE = new BaselibPermissionModule_Companion_ProvideDefaultPermissionManagerFactoryFactory();
  }
}
