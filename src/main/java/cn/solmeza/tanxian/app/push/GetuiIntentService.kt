/*
 * Receives Getui push SDK callbacks and forwards three of them to GetuiPushBusinessManager: new
 * client IDs, pass-through message payloads and notification clicks. Nothing is field-injected
 * here. Each forwarding callback looks up the singleton manager through GetuiPushEntryPoint on the
 * application context. The other callbacks only log, and two of them call the superclass first.
 */
package cn.solmeza.tanxian.app.push

import android.content.Context
import android.util.Log

import cn.solmeza.tanxian.app.manager.sdk.GetuiPushBusinessManager

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTPopupMessage
import com.igexin.sdk.message.GTTransmitMessage

import dagger.hilt.android.EntryPointAccessors

class GetuiIntentService : GTIntentService() {

    companion object {
        private const val TAG = "GetuiIntentService"

        /**
         * Entry points are read from the application's Hilt component, so the application context
         * is used. The lookup is repeated on every forwarding callback rather than cached.
         */
        private fun getBusinessManager(context: Context): GetuiPushBusinessManager {
            val appContext = context.applicationContext
            return EntryPointAccessors.fromApplication(
                appContext,
                GetuiPushEntryPoint::class.java
            ).getBusinessManager()
        }
    }

    override fun onReceiveClientId(context: Context, clientId: String) {
        Log.d(TAG, "onReceiveClientId: $clientId")
        getBusinessManager(context).updateClientId(clientId)
    }

    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage) {
        val payloadBytes = message.payload
        // The bytes are decoded as UTF-8. A null payload becomes an empty string, so the manager
        // always gets a non-null string that may be empty.
        val payloadString = payloadBytes?.toString(Charsets.UTF_8).orEmpty()
        Log.d(
            TAG,
            "onReceiveMessageData: taskId=${message.taskId}, messageId=${message.messageId}, payload=$payloadString"
        )
        getBusinessManager(context).handlePushMessage(payloadString)
    }

    override fun onNotificationMessageArrived(
        context: Context,
        message: GTNotificationMessage
    ) {
        // Arrival is only logged; nothing is forwarded until the user clicks the notification.
        val payload = message.payload.orEmpty()
        Log.d(TAG, "onNotificationMessageArrived: $payload")
    }

    override fun onNotificationMessageClicked(
        context: Context,
        message: GTNotificationMessage
    ) {
        val payload = message.payload.orEmpty()
        Log.d(TAG, "onNotificationMessageClicked: $payload")
        getBusinessManager(context).launchPushActivity(payload)
    }

    override fun onPopupMessageShow(context: Context, message: GTPopupMessage) {
        super.onPopupMessageShow(context, message)
        Log.d(TAG, "onPopupMessageShow: ${message.elementType}")
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        Log.d(TAG, "onReceiveOnlineState: $online")
    }

    override fun onReceiveCommandResult(context: Context, message: GTCmdMessage) {
        Log.d(TAG, "onReceiveCommandResult: $message")
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
        Log.d(TAG, "onReceiveServicePid: $pid")
    }

    override fun onReceiveDeviceToken(context: Context, token: String) {
        super.onReceiveDeviceToken(context, token)
        Log.d(TAG, "onReceiveDeviceToken: $token")
    }

}
