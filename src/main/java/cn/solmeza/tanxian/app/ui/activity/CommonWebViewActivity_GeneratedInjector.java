/*
 * Entry point installed in the activity component that adds the one method through which that
 * component populates a CommonWebViewActivity; the component implements it and is reached by
 * casting.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CommonWebViewActivity.class
)
@GeneratedEntryPoint
public interface CommonWebViewActivity_GeneratedInjector {

  void injectCommonWebViewActivity(CommonWebViewActivity commonWebViewActivity);
}
