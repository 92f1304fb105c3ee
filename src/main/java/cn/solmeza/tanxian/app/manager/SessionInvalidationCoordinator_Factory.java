package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import cn.solmeza.tanxian.app.router.AppNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds SessionInvalidationCoordinator from the application Context, SessionManager and
 * AppNavigator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionInvalidationCoordinator_Factory implements Factory<SessionInvalidationCoordinator> {
  private Provider<Context> appContextProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  @Override
  public SessionInvalidationCoordinator get() {
    // Each call reads all three providers and returns a new coordinator, with arguments in
    // constructor order.
    return new SessionInvalidationCoordinator(appContextProvider.get(), sessionManagerProvider.get(), appNavigatorProvider.get());
  }
}
