/*
 * Holds the customer service corp ID and URLs, each defaulting to empty.
 */
package cn.solmeza.tanxian.app.data.model

data class CustomerServiceConfigBean(
    val corpId: String = "",
    val kfUrl: String = "",
    val kfPhotoUrl: String = ""
) {
    constructor() : this("", "", "")
}
