/*
 * Injector for CommonWebViewActivity that holds no providers, so injectMembers returns at once and
 * leaves the passed instance exactly as it was.
 */
package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommonWebViewActivity_MembersInjector implements MembersInjector<CommonWebViewActivity> {
  public CommonWebViewActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(CommonWebViewActivity instance) {
  }
}
