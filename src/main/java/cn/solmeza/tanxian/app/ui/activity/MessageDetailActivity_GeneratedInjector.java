/*
 * Activity-component entry point whose single method lets the component inject a
 * MessageDetailActivity after a cast to this type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MessageDetailActivity.class
)
@GeneratedEntryPoint
public interface MessageDetailActivity_GeneratedInjector {
  void inject(MessageDetailActivity messageDetailActivity);
}
