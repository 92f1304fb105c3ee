package cn.solmeza.tanxian.app.manager;

import android.content.Context;

import cn.solmeza.tanxian.baselib.network.download.FileDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds AppUpdateDownloadManager from the application Context and a FileDownloader.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateDownloadManager_Factory implements Factory<AppUpdateDownloadManager> {
  private Provider<Context> appContextProvider;

  private Provider<FileDownloader> fileDownloaderProvider;

  @Override
  public AppUpdateDownloadManager get() {
    // Both providers are queried on every call. Arguments must keep the constructor's order.
    return new AppUpdateDownloadManager(appContextProvider.get(), fileDownloaderProvider.get());
  }
}
