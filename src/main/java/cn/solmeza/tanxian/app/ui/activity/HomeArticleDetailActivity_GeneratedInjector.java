/*
 * Entry point installed in the activity component, letting that component inject a
 * HomeArticleDetailActivity through its single method after a cast to this type.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeArticleDetailActivity.class
)
@GeneratedEntryPoint
public interface HomeArticleDetailActivity_GeneratedInjector {
  void inject(HomeArticleDetailActivity homeArticleDetailActivity);
}
