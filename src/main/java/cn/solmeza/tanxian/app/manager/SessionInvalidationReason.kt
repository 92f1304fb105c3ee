/*
 * Causes of a session ending. Only the first two show an expiry toast.
 */
package cn.solmeza.tanxian.app.manager

enum class SessionInvalidationReason {
    AUTH_EXPIRED,
    TOKEN_REFRESH_FAILED,
    MANUAL_LOGOUT,
    SESSION_REPLACED,
}
