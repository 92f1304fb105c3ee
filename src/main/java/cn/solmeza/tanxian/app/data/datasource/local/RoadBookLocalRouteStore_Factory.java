/*
 * Dagger factory for RoadBookLocalRouteStore, which depends on the application Context, the
 * DevicePreferenceStore-qualified PreferenceStore, SessionManager and Gson. get pulls one value
 * from each of the four providers, in constructor order, and hands them to newInstance, which
 * calls the constructor directly. The factory stores only providers, so every get returns a new
 * route store.
 */
package cn.solmeza.tanxian.app.data.datasource.local;

import android.content.Context;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the Context and the PreferenceStore are qualified. SessionManager and Gson come from their
 * unqualified bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "cn.solmeza.tanxian.app.di.DevicePreferenceStore"
})
@DaggerGenerated
public final class RoadBookLocalRouteStore_Factory implements Factory<RoadBookLocalRouteStore> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> storeProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Gson> gsonProvider;

  // The constructor is private, so create is the only way to obtain a factory. Its argument order
  // must match the four fields.
  private RoadBookLocalRouteStore_Factory(Provider<Context> contextProvider,
      Provider<PreferenceStore> storeProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoadBookLocalRouteStore get() {
    return newInstance(contextProvider.get(), storeProvider.get(), sessionManagerProvider.get(), gsonProvider.get());
  }

  public static RoadBookLocalRouteStore_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceStore> storeProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider) {
    return new RoadBookLocalRouteStore_Factory(contextProvider, storeProvider, sessionManagerProvider, gsonProvider);
  }

  public static RoadBookLocalRouteStore newInstance(Context context, PreferenceStore store,
      SessionManager sessionManager, Gson gson) {
    return new RoadBookLocalRouteStore(context, store, sessionManager, gson);
  }
}
