/*
 * Builds the network StartupTask from the application Context, the NetworkConfig and the
 * NetworkRuntime.Components through AppStartupTaskModule.provideNetworkTask. It is the only
 * startup factory here with three inputs. create captures three providers, get() resolves them in
 * argument order, and the static helper calls the module and rejects a null task.
 */
package cn.solmeza.tanxian.app.di;

import android.content.Context;
import cn.solmeza.tanxian.baselib.network.NetworkConfig;
import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import cn.solmeza.tanxian.baselib.startup.StartupTask;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier applies to the Context input. No scope is recorded, so a new
 * module call happens per get().
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppStartupTaskModule_ProvideNetworkTaskFactory implements Factory<StartupTask> {
  private final AppStartupTaskModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> configProvider;

  /**
   * The components are requested alongside the config they are built from in the components
   * factory. Both are passed separately, so the module receives each directly.
   */
  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppStartupTaskModule_ProvideNetworkTaskFactory(AppStartupTaskModule module,
      Provider<Context> contextProvider, Provider<NetworkConfig> configProvider,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public StartupTask get() {
    // Resolves context, then config, then components, in that order. A failure in any of them
    // stops before the module runs.
    return provideNetworkTask(module, contextProvider.get(), configProvider.get(), componentsProvider.get());
  }

  public static AppStartupTaskModule_ProvideNetworkTaskFactory create(AppStartupTaskModule module,
      Provider<Context> contextProvider, Provider<NetworkConfig> configProvider,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppStartupTaskModule_ProvideNetworkTaskFactory(module, contextProvider, configProvider, componentsProvider);
  }

  public static StartupTask provideNetworkTask(AppStartupTaskModule instance, Context context,
      NetworkConfig config, NetworkRuntime.Components components) {
    // A null task from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkTask(context, config, components));
  }
}
