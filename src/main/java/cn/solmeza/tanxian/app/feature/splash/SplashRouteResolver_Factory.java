package cn.solmeza.tanxian.app.feature.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for SplashRouteResolver, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashRouteResolver_Factory implements Factory<SplashRouteResolver> {
  @Override
  public SplashRouteResolver get() {
    // Each call returns a new resolver instance.
    return new SplashRouteResolver();
  }

  public static final class InstanceHolder {
  }
}
