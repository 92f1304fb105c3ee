/*
 * Produces a FileUploader from NetworkRuntime.Components via AppNetworkModule.provideFileUploader.
 * create captures the module and a components provider, get() resolves the components on demand,
 * and the static helper delegates and rejects null.
 */
package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.NetworkRuntime;
import cn.solmeza.tanxian.baselib.network.upload.FileUploader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding: nothing is cached here, so every get() reaches the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideFileUploaderFactory implements Factory<FileUploader> {
  private final AppNetworkModule module;

  /**
   * Stored as a provider rather than a value, so the components are looked up only when an
   * uploader is requested.
   */
  private final Provider<NetworkRuntime.Components> componentsProvider;

  private AppNetworkModule_ProvideFileUploaderFactory(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public FileUploader get() {
    return provideFileUploader(module, componentsProvider.get());
  }

  public static AppNetworkModule_ProvideFileUploaderFactory create(AppNetworkModule module,
      Provider<NetworkRuntime.Components> componentsProvider) {
    return new AppNetworkModule_ProvideFileUploaderFactory(module, componentsProvider);
  }

  public static FileUploader provideFileUploader(AppNetworkModule instance,
      NetworkRuntime.Components components) {
    // The static form lets callers that already hold the module and components build an uploader
    // without this factory. It still throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploader(components));
  }
}
