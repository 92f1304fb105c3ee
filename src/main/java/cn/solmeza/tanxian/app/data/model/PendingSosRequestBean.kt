/*
 * Holds an SOS request queued for later sending. Its status codes, retry cap and age limit decide
 * whether it may be sent again, and withNextRetry produces the copy used for each new attempt.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 待发送SOS请求
 */
data class PendingSosRequestBean(
    val lng: String,
    val lat: String,
    val egy: String,
    val eau: String,
    val localAudioPath: String,
    val createTime: Long,
    val retryCount: Int,
    val status: Int,
    val requestType: String
) {
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_SENDING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3

        const val MAX_RETRY_COUNT = 5
        private const val EXPIRE_MILLIS = 24L * 60 * 60 * 1000

        const val TYPE_SOS_CALL_V4 = "sosCall_v4"

        /**
         * True only while the status is pending, retryCount is below 5 and the entry is at most 24
         * hours old; for example, retryCount 5 or an entry 25 hours old returns false.
         */
        fun canRetry(bean: PendingSosRequestBean): Boolean {
            return bean.status == STATUS_PENDING &&
                bean.retryCount < MAX_RETRY_COUNT &&
                (System.currentTimeMillis() - bean.createTime) <= EXPIRE_MILLIS
        }
    }

    /**
     * Returns a copy with one more retry and the status set to sending, so canRetry rejects that
     * copy while the status stays sending.
     */
    fun withNextRetry(): PendingSosRequestBean {
        return copy(
            retryCount = retryCount + 1,
            status = STATUS_SENDING
        )
    }
}
