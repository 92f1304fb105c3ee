/*
 * Builds AppUpdateDownloadManager from the application context and a FileDownloader. Singleton
 * scope makes the component keep one manager. AppUpdateProgressForwarder is built around that
 * manager's nested progress emission gate type.
 */
package cn.solmeza.tanxian.app.manager;

import android.content.Context;
import cn.solmeza.tanxian.baselib.network.download.FileDownloader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties the Context parameter to the application context binding, not to a
 * screen-level context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppUpdateDownloadManager_Factory implements Factory<AppUpdateDownloadManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private AppUpdateDownloadManager_Factory(Provider<Context> appContextProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.appContextProvider = appContextProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public AppUpdateDownloadManager get() {
    // The context is fetched before the downloader, matching constructor order. Each get()
    // constructs a new manager, so any caching comes from the scoped wrapper.
    return newInstance(appContextProvider.get(), fileDownloaderProvider.get());
  }

  public static AppUpdateDownloadManager_Factory create(Provider<Context> appContextProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new AppUpdateDownloadManager_Factory(appContextProvider, fileDownloaderProvider);
  }

  public static AppUpdateDownloadManager newInstance(Context appContext,
      FileDownloader fileDownloader) {
    return new AppUpdateDownloadManager(appContext, fileDownloader);
  }
}
