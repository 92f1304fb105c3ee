/*
 * Lets the fragment component, which gains this interface through InstallIn, fill
 * MineOfflineDownloadFragment's injected field through injectMineOfflineDownloadFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineOfflineDownloadFragment.class
)
@GeneratedEntryPoint
public interface MineOfflineDownloadFragment_GeneratedInjector  {
    void injectMineOfflineDownloadFragment(MineOfflineDownloadFragment mineOfflineDownloadFragment);
}
