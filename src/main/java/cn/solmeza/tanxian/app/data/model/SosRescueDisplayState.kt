/*
 * Converts a nullable integer flag into an immutable active-call state.
 */
package cn.solmeza.tanxian.app.data.model

data class SosRescueDisplayState(
    val activeCall: Boolean
) {
    companion object {
        /**
         * Null throws; any non-zero value, such as 2, means active.
         */
        fun fromInt(integer: Int?) = SosRescueDisplayState(integer!! != 0)
    }
}
