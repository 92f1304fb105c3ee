package cn.solmeza.tanxian.app.manager;

import cn.solmeza.tanxian.app.data.datasource.local.UserSessionLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds SessionManager on top of UserSessionLocalDataSource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionManager_Factory implements Factory<SessionManager> {
  private Provider<UserSessionLocalDataSource> localDataSourceProvider;

  @Override
  public SessionManager get() {
    // Each call returns a new SessionManager wrapping whatever data source the provider supplies.
    return new SessionManager(localDataSourceProvider.get());
  }
}
