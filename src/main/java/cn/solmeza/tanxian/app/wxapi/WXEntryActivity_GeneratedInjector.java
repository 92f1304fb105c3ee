/*
 * Entry point installed in ActivityComponent; the context-available listener casts the activity's
 * component to this type and calls inject to fill a WXEntryActivity's fields.
 */
package cn.solmeza.tanxian.app.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WXEntryActivity.class
)
public interface WXEntryActivity_GeneratedInjector {
  void inject(WXEntryActivity unused);
}
