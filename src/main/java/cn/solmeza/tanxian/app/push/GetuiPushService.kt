/*
 * Subclasses the Getui PushService without adding anything of its own.
 */
package cn.solmeza.tanxian.app.push

import com.igexin.sdk.PushService

class GetuiPushService : PushService()
