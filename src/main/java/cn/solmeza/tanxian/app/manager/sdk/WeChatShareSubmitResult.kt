/*
 * Outcomes of shareWebpage. Submitted means only that sendReq accepted the request, not that the
 * user completed the share.
 */
package cn.solmeza.tanxian.app.manager.sdk

sealed interface WeChatShareSubmitResult {
    data object Submitted : WeChatShareSubmitResult

    data object NotConfigured : WeChatShareSubmitResult

    data object WeChatNotInstalled : WeChatShareSubmitResult

    data object SubmitFailed : WeChatShareSubmitResult
}
