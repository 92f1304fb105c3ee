/*
 * Produces AppRouter objects for Dagger from one SessionManager provider. create captures that
 * provider. Each get resolves it and forwards the session manager to newInstance, which simply
 * constructs the router.
 */
package cn.solmeza.tanxian.app.router;

import cn.solmeza.tanxian.app.manager.SessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata, but get builds a new router every time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppRouter_Factory implements Factory<AppRouter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private AppRouter_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AppRouter get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AppRouter_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new AppRouter_Factory(sessionManagerProvider);
  }

  public static AppRouter newInstance(SessionManager sessionManager) {
    return new AppRouter(sessionManager);
  }
}
