/*
 * Lets the fragment component, which gains this interface through InstallIn, fill
 * RoadBookMineFragment's injected fields through injectRoadBookMineFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoadBookMineFragment.class
)
@GeneratedEntryPoint
public interface RoadBookMineFragment_GeneratedInjector  {
    void injectRoadBookMineFragment(RoadBookMineFragment roadBookMineFragment);
}
