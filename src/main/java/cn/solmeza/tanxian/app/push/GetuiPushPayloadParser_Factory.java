/*
 * Builds GetuiPushPayloadParser objects for Dagger from a single Gson provider. create stores the
 * provider. get resolves it and passes the Gson object to newInstance, which calls the
 * constructor.
 */
package cn.solmeza.tanxian.app.push;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushPayloadParser_Factory implements Factory<GetuiPushPayloadParser> {
  private final Provider<Gson> gsonProvider;

  private GetuiPushPayloadParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetuiPushPayloadParser get() {
    // A Gson value is requested on every call, so the parser receives whatever Gson object the
    // provider currently supplies.
    return newInstance(gsonProvider.get());
  }

  public static GetuiPushPayloadParser_Factory create(Provider<Gson> gsonProvider) {
    return new GetuiPushPayloadParser_Factory(gsonProvider);
  }

  public static GetuiPushPayloadParser newInstance(Gson gson) {
    return new GetuiPushPayloadParser(gson);
  }
}
