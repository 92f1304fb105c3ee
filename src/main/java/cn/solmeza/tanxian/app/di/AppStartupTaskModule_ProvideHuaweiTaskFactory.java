package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.startup.StartupTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory yielding one StartupTask. Every AppStartupTaskModule factory here returns
 * StartupTask, so the return type alone does not tell which task this is.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideHuaweiTaskFactory implements Factory<StartupTask> {
  @Override
  public StartupTask get() {
    throw null;
  }
}
