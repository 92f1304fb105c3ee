/*
 * Holds upload credentials: an access key id and secret, a security token, an endpoint and a
 * bucket name.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Annotations map the capitalized JSON keys to camelCase properties.
 */
data class OssUploadCredentialsBean(
    @SerializedName(value = "AccessKeyId")
    val accessKeyId: String = "",
    @SerializedName(value = "AccessKeySecret")
    val accessKeySecret: String = "",
    @SerializedName(value = "SecurityToken")
    val securityToken: String = "",
    @SerializedName(value = "Endpoint")
    val endpoint: String = "",
    @SerializedName(value = "BucketName")
    val bucketName: String = ""
) : Serializable
