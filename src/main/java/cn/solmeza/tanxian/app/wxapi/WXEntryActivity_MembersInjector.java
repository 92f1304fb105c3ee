/*
 * Fills the weChatSdkManager field of a WXEntryActivity from the provider passed to create.
 * injectMembers asks the provider for a value on each run, and the static setter writes the field
 * directly, so that field must stay non-private and reachable from this package.
 */
package cn.solmeza.tanxian.app.wxapi;

import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private WXEntryActivity_MembersInjector(Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new WXEntryActivity_MembersInjector(weChatSdkManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.wxapi.WXEntryActivity.weChatSdkManager")
  public static void injectWeChatSdkManager(WXEntryActivity instance,
      WeChatSdkManager weChatSdkManager) {
    instance.weChatSdkManager = weChatSdkManager;
  }
}
