/*
 * Receives WeChat share callbacks: each incoming intent is passed to the SDK api taken from the
 * injected WeChatSdkManager, which then calls onReq or onResp on this activity. If no api is
 * available, the intent is null, or handleIntent returns false, the activity finishes at once.
 * Otherwise it stays open until onResp shows a toast for share results and finishes.
 */
package cn.solmeza.tanxian.app.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatShareCallbackResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

  @Inject
  lateinit var weChatSdkManager: WeChatSdkManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val manager = weChatSdkManager
    val currentIntent: Intent? = intent
    val appId = "YOUR_WECHAT_APP_ID"
    val wxApi = if (appId.isNotBlank()) manager.api else null
    if (wxApi == null || currentIntent == null || !wxApi.handleIntent(currentIntent, this)) {
      finish()
      return
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Without setIntent, this.intent would still return the launching intent, and the old callback
    // would be handled again.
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

  override fun onResp(resp: BaseResp?) {
    // A null response gives an empty transaction, which fails the prefix check and only finishes.
    val transaction = resp?.transaction.orEmpty()
    // Only web page share transactions are reported to the user.
    if (!transaction.startsWith("webpage_share_")) {
      finish()
      return
    }
    // A null errCode, or any code other than cancel and OK, maps to FAILED.
    val result = when (resp?.errCode) {
      BaseResp.ErrCode.ERR_USER_CANCEL -> WeChatShareCallbackResult.CANCELED
      BaseResp.ErrCode.ERR_OK -> WeChatShareCallbackResult.SUCCESS
      else -> WeChatShareCallbackResult.FAILED
    }
    when (result) {
      WeChatShareCallbackResult.SUCCESS ->
        Toast.makeText(this, R.string.wechat_share_success, Toast.LENGTH_SHORT).show()

      WeChatShareCallbackResult.CANCELED ->
        Toast.makeText(this, R.string.wechat_share_cancelled, Toast.LENGTH_SHORT).show()

      WeChatShareCallbackResult.FAILED ->
        Toast.makeText(this, R.string.wechat_share_failed, Toast.LENGTH_SHORT).show()
    }
    finish()
  }
}
