/*
 * Handles clicks on the rescue review status screen, where action chooses between closing the
 * screen, moving on according to the activity's auditStatus, and opening a WeChat customer-service
 * chat from the activity's customerServiceConfig.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueReviewStatusActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class RescueReviewClickListener(
    val activity: RescueReviewStatusActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Only audit status 3 leads to the approval-passed screen; for any other status
                // this click does nothing.
                if (activity.auditStatus == 3) {
                    activity.appNavigator.openRescueApprovalPassed(activity)
                }
            }
            2 -> {
                // Statuses 1 and 4 reopen the rescue request and close this screen. Status 3 opens
                // the approval-passed screen and leaves this one open. Every other status just
                // closes it.
                when (activity.auditStatus) {
                    1, 4 -> {
                        activity.appNavigator.openRescueRequest(activity)
                        activity.finish()
                    }
                    3 -> {
                        activity.appNavigator.openRescueApprovalPassed(activity)
                    }
                    else -> {
                        activity.finish()
                    }
                }
            }
            else -> {
                val config = activity.customerServiceConfig
                // The chat needs both corpId and kfUrl to be non-blank; otherwise a toast says the
                // customer-service info is still loading.
                if (config.corpId.isNotBlank() && config.kfUrl.isNotBlank()) {
                    val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    // If WeChat is not installed, or the client's supported API level is below the
                    // fixed minimum, a toast is shown instead of sending the chat request.
                    if (!wxApi.isWXAppInstalled) {
                        activity.showToast("请先安装微信客户端")
                    } else if (wxApi.getWXAppSupportAPI() < 671090490) {
                        activity.showToast("当前微信版本不支持客服会话，请升级微信")
                    } else {
                        val request = WXOpenCustomerServiceChat.Req()
                        request.corpId = config.corpId
                        request.url = config.kfUrl
                        wxApi.sendReq(request)
                    }
                } else {
                    activity.showToast("客服信息加载中，请稍后重试")
                }
            }
        }
    }
}
