/*
 * Handles a tap on the exploration archive screen in one of two modes chosen by switching_field.
 * Mode 0 dismisses the bottom sheet, which may be null, and opens the adventure record menu. Any
 * other value dismisses the sheet and tries to open a WeChat mini program page.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI

class ArchiveClickListener(
    val dialog: CommonBottomSheetDialog?,
    val activity: MineExplorationArchiveActivity,
    val switching_field: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> {
                dialog?.dismiss()
                activity.appNavigator.openAdventureRecordMenu(activity)
            }
            else -> {
                dialog?.dismiss()
                val weChatSdkManager = activity.weChatSdkManager
                var api: IWXAPI? = null
                if (!"YOUR_WECHAT_APP_ID".isBlank()) {
                    api = weChatSdkManager.api
                }
                // The mini program request is sent only when an API instance was obtained and the
                // WeChat app is installed. Otherwise a toast built from a string resource is
                // shown.
                if (api != null && api.isWXAppInstalled()) {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    req.path = "/pages/user/index"
                    req.miniprogramType = 0
                    api.sendReq(req)
                } else {
                    activity.showToast(activity.getString(2131952458))
                }
            }
        }
    }
}
