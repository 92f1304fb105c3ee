/*
 * The fragment component gains this interface through InstallIn on FragmentComponent, so the
 * component can be cast to it to reach the method.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point; injectRoadBookHomeFragment fills RoadBookHomeFragment's members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoadBookHomeFragment.class
)
@GeneratedEntryPoint
public interface RoadBookHomeFragment_GeneratedInjector  {
    void injectRoadBookHomeFragment(RoadBookHomeFragment roadBookHomeFragment);
}
