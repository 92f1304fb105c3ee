/*
 * Maps each share destination to the SDK's scene constant, which shareWebpage sends unchanged as
 * the request scene.
 */
package cn.solmeza.tanxian.app.manager.sdk

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

enum class WeChatShareScene(val sdkScene: Int) {
    FRIEND(SendMessageToWX.Req.WXSceneSession),
    TIMELINE(SendMessageToWX.Req.WXSceneTimeline),
    FAVORITE(SendMessageToWX.Req.WXSceneFavorite),
}
