/*
 * Why and when a session ended, as published by SessionManager.
 */
package cn.solmeza.tanxian.app.manager

data class SessionInvalidationEvent(
    val reason: SessionInvalidationReason,
    val occurredAtMillis: Long = System.currentTimeMillis(),
)
