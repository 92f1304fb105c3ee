package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.startup.StartupTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory yielding one StartupTask. It shares its return type with the other startup-task
 * factories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideRoadBookAutoUploadTaskFactory implements Factory<StartupTask> {
  @Override
  public StartupTask get() {
    throw null;
  }
}
