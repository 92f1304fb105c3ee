package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point exposing member injection for HomeAdventureListActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface HomeAdventureListActivity_GeneratedInjector {
  void inject(HomeAdventureListActivity homeAdventureListActivity);
}
