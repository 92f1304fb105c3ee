package cn.solmeza.tanxian.app.data.model

/**
 * key is required. expire_time stays null when not supplied.
 */
data class SmsKeyTokenBean(
    var key: String,
    var expire_time: String? = null
)
