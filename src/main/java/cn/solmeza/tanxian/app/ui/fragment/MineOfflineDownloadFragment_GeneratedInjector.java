package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for the Hilt component; its method fills the members of MineOfflineDownloadFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MineOfflineDownloadFragment_GeneratedInjector  {
    void injectMineOfflineDownloadFragment(MineOfflineDownloadFragment mineOfflineDownloadFragment);
}
