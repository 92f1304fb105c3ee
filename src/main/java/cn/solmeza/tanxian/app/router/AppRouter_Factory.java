package cn.solmeza.tanxian.app.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for AppRouter with no dependency providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppRouter_Factory implements Factory<AppRouter> {
  @Override
  public AppRouter get() {
    throw null;
  }
}
