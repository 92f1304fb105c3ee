/*
 * Builds SessionInvalidationCoordinator from the application context, the session manager and the
 * app navigator. SessionManager_Factory makes the session manager a singleton, so the coordinator
 * acts on the same session state that the other managers receive.
 */
package cn.solmeza.tanxian.app.manager;

import android.content.Context;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier applies to the Context parameter, so the coordinator is tied to
 * the application rather than a single screen.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SessionInvalidationCoordinator_Factory implements Factory<SessionInvalidationCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private SessionInvalidationCoordinator_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public SessionInvalidationCoordinator get() {
    // Resolves the context, session manager and navigator in that order. Each get() makes a new
    // coordinator, and the singleton scope leaves caching to the component.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), appNavigatorProvider.get());
  }

  public static SessionInvalidationCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new SessionInvalidationCoordinator_Factory(contextProvider, sessionManagerProvider, appNavigatorProvider);
  }

  /**
   * Builds a coordinator from dependencies the caller already holds, skipping the providers.
   */
  public static SessionInvalidationCoordinator newInstance(Context context,
      SessionManager sessionManager, AppNavigator appNavigator) {
    return new SessionInvalidationCoordinator(context, sessionManager, appNavigator);
  }
}
