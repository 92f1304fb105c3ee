/*
 * Wraps one optional token string, which is null unless supplied.
 */
package cn.solmeza.tanxian.app.data.model

import java.io.Serializable

data class OssUploadTokenBean(
    var tokenData: String? = null,
) : Serializable
