/*
 * Push events. PushReceived holds the raw payload and an optional parsed bean.
 */
package cn.solmeza.tanxian.app.push

sealed interface GetuiPushEvent {

    data class PushReceived(
        val rawPayload: String,
        val payload: GetuiPushPayloadBean?
    ) : GetuiPushEvent
}
