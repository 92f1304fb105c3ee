/*
 * Lets the fragment component, which gains this interface through InstallIn, fill MineFragment's
 * injected fields through injectMineFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineFragment.class
)
@GeneratedEntryPoint
public interface MineFragment_GeneratedInjector  {
    void injectMineFragment(MineFragment mineFragment);
}
