/*
 * Lets the fragment component, which gains this interface through InstallIn, fill
 * RoadBookUnpublishedRouteFragment's injected field through
 * injectRoadBookUnpublishedRouteFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoadBookUnpublishedRouteFragment.class
)
@GeneratedEntryPoint
public interface RoadBookUnpublishedRouteFragment_GeneratedInjector  {
    void injectRoadBookUnpublishedRouteFragment(RoadBookUnpublishedRouteFragment roadBookUnpublishedRouteFragment);
}
