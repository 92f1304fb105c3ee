/*
 * Five location states: locating, resolved, permission denied, service disabled, unavailable.
 */
package cn.solmeza.tanxian.app.data.model

enum class HomeLocationStatus {
    LOCATING,
    RESOLVED,
    PERMISSION_DENIED,
    SERVICE_DISABLED,
    UNAVAILABLE
}
