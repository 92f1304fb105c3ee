/*
 * Builds SessionManager over UserSessionLocalDataSource. Singleton scope makes it the one instance
 * shared by the road book, health alert, location reporter and session invalidation factories.
 */
package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<UserSessionLocalDataSource> localDataSourceProvider;

  private SessionManager_Factory(Provider<UserSessionLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SessionManager get() {
    // The data source provider is read once per call. The component's scoped wrapper normally
    // ensures this runs a single time.
    return newInstance(localDataSourceProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<UserSessionLocalDataSource> localDataSourceProvider) {
    return new SessionManager_Factory(localDataSourceProvider);
  }

  public static SessionManager newInstance(UserSessionLocalDataSource localDataSource) {
    return new SessionManager(localDataSource);
  }
}
