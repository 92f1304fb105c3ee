/*
 * Receives WeChat payment callbacks by handing each intent to the injected SDK api. The activity
 * finishes at once when no api exists, the intent is null, or handleIntent returns false.
 */
package cn.solmeza.tanxian.app.wxapi

import android.content.Intent
import android.os.Bundle
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

  @Inject
  lateinit var weChatSdkManager: WeChatSdkManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val manager = weChatSdkManager
    val currentIntent: Intent? = intent
    val appId = "YOUR_WECHAT_APP_ID"
    val api = if (appId.isNotBlank()) manager.api else null
    if (api == null || currentIntent == null || !api.handleIntent(currentIntent, this)) {
      finish()
      return
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so the check below reads the new callback, not the launching one.
    setIntent(intent)
    val manager = weChatSdkManager
    val currentIntent: Intent? = this.intent
    val appId = "YOUR_WECHAT_APP_ID"
    val api = if (appId.isNotBlank()) manager.api else null
    if (api == null || currentIntent == null || !api.handleIntent(currentIntent, this)) {
      finish()
      return
    }
  }

  override fun onReq(req: BaseReq?) = Unit

  /**
   * Payment responses are accepted, but nothing is shown and the activity is not finished here.
   */
  override fun onResp(resp: BaseResp?) = Unit
}
