package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point exposing member injection for MessageDetailActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MessageDetailActivity_GeneratedInjector {
  void inject(MessageDetailActivity messageDetailActivity);
}
