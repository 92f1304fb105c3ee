package cn.solmeza.tanxian.app.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for a Gson binding. The declared type is plain Gson, with no network-specific
 * subtype.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideNetworkGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    throw null;
  }
}
