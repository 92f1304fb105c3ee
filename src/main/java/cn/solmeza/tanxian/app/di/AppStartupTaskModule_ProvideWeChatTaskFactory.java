/*
 * Wraps an SDK manager into a StartupTask through AppStartupTaskModule.provideWeChatTask. create
 * stores the module and the manager provider. get() resolves the manager and calls the static
 * helper, which delegates to the module and throws if the task is null.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope metadata, so each request reaches the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartupTaskModule_ProvideWeChatTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  /**
   * Provider for the SDK manager, resolved only when the startup task is requested.
   */
  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  private AppStartupTaskModule_ProvideWeChatTaskFactory(AppStartupTaskModule module,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.module = module;
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  @Override
  public StartupTask get() {
    // The manager is resolved first. A failure there prevents the task from being built.
    return provideWeChatTask(module, weChatSdkManagerProvider.get());
  }

  public static AppStartupTaskModule_ProvideWeChatTaskFactory create(AppStartupTaskModule module,
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new AppStartupTaskModule_ProvideWeChatTaskFactory(module, weChatSdkManagerProvider);
  }

  public static StartupTask provideWeChatTask(AppStartupTaskModule instance,
      WeChatSdkManager weChatSdkManager) {
    // A null task from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeChatTask(weChatSdkManager));
  }
}
