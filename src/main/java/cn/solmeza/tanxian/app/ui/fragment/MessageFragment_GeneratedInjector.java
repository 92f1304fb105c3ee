/*
 * Lets the fragment component, which gains this interface through InstallIn, fill
 * MessageFragment's injected fields through injectMessageFragment.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MessageFragment.class
)
@GeneratedEntryPoint
public interface MessageFragment_GeneratedInjector  {
    void injectMessageFragment(MessageFragment messageFragment);
}
