/*
 * Fills the weChatSdkManager field of a WXPayEntryActivity from the provider passed to create.
 * injectMembers asks the provider for a value each time it runs, and the static setter assigns the
 * field directly, so that field must stay non-private and reachable from this package.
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
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<WeChatSdkManager> weChatSdkManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private WXPayEntryActivity_MembersInjector(Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    this.weChatSdkManagerProvider = weChatSdkManagerProvider;
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    injectWeChatSdkManager(instance, weChatSdkManagerProvider.get());
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<WeChatSdkManager> weChatSdkManagerProvider) {
    return new WXPayEntryActivity_MembersInjector(weChatSdkManagerProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.wxapi.WXPayEntryActivity.weChatSdkManager")
  public static void injectWeChatSdkManager(WXPayEntryActivity instance,
      WeChatSdkManager weChatSdkManager) {
    instance.weChatSdkManager = weChatSdkManager;
  }
}
