/*
 * The onAttach cast in Hilt_ViewOnlyPlanFragment depends on the fragment component implementing
 * this interface, which has no methods.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ViewOnlyPlanFragment.class
)
@GeneratedEntryPoint
public interface ViewOnlyPlanFragment_GeneratedInjector  {
}
