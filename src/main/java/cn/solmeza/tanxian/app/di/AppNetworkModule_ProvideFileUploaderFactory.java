package cn.solmeza.tanxian.app.di;

import cn.solmeza.tanxian.baselib.network.upload.FileUploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the FileUploader binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNetworkModule_ProvideFileUploaderFactory implements Factory<FileUploader> {
  @Override
  public FileUploader get() {
    throw null;
  }
}
