/*
 * Maps a rescuer audit status code to one of three entry destinations.
 */
package cn.solmeza.tanxian.app.data.model

enum class HomeRescuerEntryDestination {

    REQUEST,

    APPROVAL_PASSED,

    REVIEW_STATUS,
    ;

    companion object {

        private const val AUDIT_STATUS_NOT_SUBMITTED = 0

        private const val AUDIT_STATUS_FILLING = 1

        private const val AUDIT_STATUS_PASSED = 3

        /**
         * Codes 0 and 1 give REQUEST and 3 gives APPROVAL_PASSED. Any other value, such as 2 or a
         * negative number, falls through to REVIEW_STATUS.
         */
        fun fromAuditStatus(auditStatus: Int): HomeRescuerEntryDestination {
            return when (auditStatus) {
                AUDIT_STATUS_NOT_SUBMITTED,
                AUDIT_STATUS_FILLING,
                -> REQUEST

                AUDIT_STATUS_PASSED ->
                    APPROVAL_PASSED

                else -> REVIEW_STATUS
            }
        }
    }
}
