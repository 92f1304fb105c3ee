/*
 * Dagger factory for SosPendingRequestStore, which needs the application Context and Gson and no
 * PreferenceStore. get reads the Context provider, then the Gson provider, and passes both to
 * newInstance. Each call builds a fresh store.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ApplicationContext is the only qualifier and covers the Context parameter; Gson is unqualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SosPendingRequestStore_Factory implements Factory<SosPendingRequestStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private SosPendingRequestStore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SosPendingRequestStore get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SosPendingRequestStore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SosPendingRequestStore_Factory(contextProvider, gsonProvider);
  }

  /**
   * Allows direct construction without providers.
   */
  public static SosPendingRequestStore newInstance(Context context, Gson gson) {
    return new SosPendingRequestStore(context, gson);
  }
}
