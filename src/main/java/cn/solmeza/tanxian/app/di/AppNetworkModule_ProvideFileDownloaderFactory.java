package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.download.FileDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the FileDownloader binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  @Override
  public FileDownloader get() {
    throw null;
  }
}
