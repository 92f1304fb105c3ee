/*
 * Produces a FileDownloader from NetworkRuntime.Components via
 * AppNetworkModule.provideFileDownloader. It follows the same path as the other components-based
 * factories: create stores the module and a components provider, get() resolves the components,
 * and the static helper calls the module and checks for null.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import cn.solmeza.tanxian.baselib.network.download.FileDownloader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each injection request reaches the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final AppNetworkModule module;

  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppNetworkModule_ProvideFileDownloaderFactory(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public FileDownloader get() {
    // The components are resolved per call, which lets the components binding's own scope decide
    // whether they are shared.
    return provideFileDownloader(module, componentsProvider.get());
  }

  public static AppNetworkModule_ProvideFileDownloaderFactory create(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppNetworkModule_ProvideFileDownloaderFactory(module, componentsProvider);
  }

  public static FileDownloader provideFileDownloader(AppNetworkModule instance,
      NetworkRuntime.Components components) {
    // Throws a NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloader(components));
  }
}
