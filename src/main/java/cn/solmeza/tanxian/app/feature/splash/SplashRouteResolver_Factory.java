/*
 * Factory for SplashRouteResolver, which has no dependencies and is built with its no-argument
 * constructor.
 */
package cn.solmeza.tanxian.app.feature.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope lets the component cache the first resolver, even though get() itself constructs
 * a new one on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SplashRouteResolver_Factory implements Factory<SplashRouteResolver> {
  @Override
  public SplashRouteResolver get() {
    return newInstance();
  }

  public static SplashRouteResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashRouteResolver newInstance() {
    return new SplashRouteResolver();
  }

  private static final class InstanceHolder {
    static final SplashRouteResolver_Factory INSTANCE = new SplashRouteResolver_Factory();
  }
}
