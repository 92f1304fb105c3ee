/*
 * The three outcomes a WeChat share callback can report: success, cancellation or failure.
 */
package cn.solmeza.tanxian.app.manager.sdk

enum class WeChatShareCallbackResult {
    SUCCESS,
    CANCELED,
    FAILED,
}
