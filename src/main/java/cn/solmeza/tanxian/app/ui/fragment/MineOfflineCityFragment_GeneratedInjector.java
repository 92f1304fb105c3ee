/*
 * Lets the fragment component, which gains this interface through InstallIn, fill
 * MineOfflineCityFragment's injected field through injectMineOfflineCityFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineOfflineCityFragment.class
)
@GeneratedEntryPoint
public interface MineOfflineCityFragment_GeneratedInjector  {
    void injectMineOfflineCityFragment(MineOfflineCityFragment mineOfflineCityFragment);
}
